/*
 * Round-trips HelloWorld request and response structs through SOAP encoding in memory, with no
 * network involved. encode looks up a serializer by encoding style, the struct's class and a QName
 * in the TYPES namespace, and writes the struct inside an env:Body element, followed by any
 * multi-reference objects it points to. decode looks up the deserializer for the same QName, steps
 * the reader onto the struct element, rebuilds the struct, resolves the references and runs the
 * post-deserialization actions. Both methods share the static registry, and main chains them for
 * each HelloIF operation using command-line arguments.
 */
package samples.webservices.jaxrpc.simplebean;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;

import javax.xml.namespace.QName;

import com.sun.xml.rpc.encoding.InternalTypeMappingRegistry;
import com.sun.xml.rpc.encoding.InternalTypeMappingRegistryImpl;
import com.sun.xml.rpc.encoding.JAXRPCDeserializer;
import com.sun.xml.rpc.encoding.JAXRPCSerializer;
import com.sun.xml.rpc.encoding.SOAPDeserializationContext;
import com.sun.xml.rpc.encoding.SOAPDeserializationState;
import com.sun.xml.rpc.encoding.SOAPSerializationContext;
import com.sun.xml.rpc.soap.streaming.SOAPNamespaceConstants;
import com.sun.xml.rpc.streaming.PrefixFactoryImpl;
import com.sun.xml.rpc.streaming.XMLReader;
import com.sun.xml.rpc.streaming.XMLReaderFactory;
import com.sun.xml.rpc.streaming.XMLWriter;
import com.sun.xml.rpc.streaming.XMLWriterFactory;

import jaxrpc.generated.helloWorld.HelloWorld_SerializerRegistry;

/**
 * Writes the HelloWorld requests as SOAP-encoded bodies through HelloWorld_SerializerRegistry,
 * the way a JAX-RPC stub does, and reads them back.
 */
public class HelloWorldExample {

    /**
     * Every typeName passed to encode or decode is a local name in this namespace, so it must
     * match a type the generated registry holds under it.
     */
    static final String TYPES = "http://hello.org/types/HelloWorld";

    /**
     * Built once and shared by encode and decode, so both look up their coders from the same
     * mappings.
     */
    static final InternalTypeMappingRegistry registry =
        new InternalTypeMappingRegistryImpl(new HelloWorld_SerializerRegistry().getRegistry());

    /** Writes struct, of the type named typeName, inside an env:Body element. */
    public static String encode(Object struct, String typeName) throws Exception {
        QName qName = new QName(TYPES, typeName);
        // The lookup uses the struct's runtime class, so a null struct throws NullPointerException
        // here.
        JAXRPCSerializer serializer = (JAXRPCSerializer)
            registry.getSerializer(SOAPNamespaceConstants.ENCODING, struct.getClass(), qName);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        XMLWriter writer = XMLWriterFactory.newInstance().createXMLWriter(out, "UTF-8", false);
        // Namespace prefixes are numbered from this base (ns1, ns2, …), and the tests match those
        // exact prefixes.
        writer.setPrefixFactory(new PrefixFactoryImpl("ns"));
        // The Body wrapper lets referenced objects be written as siblings after the struct; decode
        // steps past this start tag.
        writer.startElement(SOAPNamespaceConstants.TAG_BODY, SOAPNamespaceConstants.ENVELOPE, "env");
        SOAPSerializationContext context = new SOAPSerializationContext();
        // Beans and arrays inside the struct go out as href placeholders and are queued in the
        // context rather than written inline.
        serializer.serialize(struct, qName, null, writer, context);
        // Must run after serialize and before endElement, so the queued objects are written inside
        // Body after the struct.
        context.serializeMultiRefObjects(writer);
        writer.endElement();
        // Closing flushes the writer, so out holds the complete document before it is converted to
        // a string.
        writer.close();
        return out.toString("UTF-8");
    }

    /** Reads back the struct of the type named typeName that encode wrote into xml. */
    public static Object decode(String xml, String typeName) throws Exception {
        QName qName = new QName(TYPES, typeName);
        JAXRPCDeserializer deserializer = (JAXRPCDeserializer)
            registry.getDeserializer(SOAPNamespaceConstants.ENCODING, qName);
        XMLReader reader = XMLReaderFactory.newInstance()
            .createXMLReader(new ByteArrayInputStream(xml.getBytes("UTF-8")));
        // The first call lands on env:Body and the second on the struct element, where the
        // deserializer expects to start.
        reader.nextElementContent();
        reader.nextElementContent();
        SOAPDeserializationContext context = new SOAPDeserializationContext();
        Object struct = deserializer.deserialize(qName, reader, context);
        // Fills each href placeholder from the element carrying the matching id further down the
        // Body.
        context.deserializeMultiRefObjects(reader);
        context.runPostDeserializationAction();
        // When the deserializer hands back a deserialization state instead of the object, the
        // finished instance is taken from it.
        return struct instanceof SOAPDeserializationState
            ? ((SOAPDeserializationState) struct).getInstance() : struct;
    }

    /** Arguments: a name, a balance, an interest rate, then any number of words. */
    public static void main(String[] args) throws Exception {
        // args[0], args[1] and args[2] are read directly, so fewer than three arguments throw
        // ArrayIndexOutOfBoundsException.
        String xml = encode(new HelloIF_SayHello_RequestStruct(args[0]), "SayHello");
        System.out.println(xml);
        System.out.println("decoded: " + ((HelloIF_SayHello_RequestStruct) decode(xml, "SayHello")).getString_1());

        SimpleAccountBean account = new SimpleAccountBean();
        account.setBalance(Double.parseDouble(args[1]));
        account.setInterestRate(Double.parseDouble(args[2]));
        xml = encode(new HelloIF_CalculateInterest_RequestStruct(account), "CalculateInterest");
        System.out.println(xml);
        account = ((HelloIF_CalculateInterest_RequestStruct) decode(xml, "CalculateInterest")).getSimpleAccountBean_1();
        System.out.println("decoded: balance " + account.getBalance() + ", interest rate " + account.getInterestRate());

        // The words start at index 3, so "Duke 1000 0.05 a b" sends ["a", "b"], and exactly three
        // arguments send an empty array.
        String[] words = Arrays.copyOfRange(args, 3, args.length);
        xml = encode(new HelloIF_Reverse_RequestStruct(words), "Reverse");
        System.out.println(xml);
        System.out.println("decoded: " + Arrays.asList(((HelloIF_Reverse_RequestStruct) decode(xml, "Reverse")).getArrayOfString_1()));
    }
}
