/*
 * Builds the JAX-RPC type mapping registry for the HelloWorld service: it starts from the standard
 * registry and adds eight Java-class-to-XML-type bindings under SOAP encoding. getRegistry creates
 * one serializer per type, wraps it, and passes it to registerSerializer, which stores it as both
 * serializer and deserializer. The Java classes are looked up by name once and cached in static
 * fields, so later calls reuse them.
 */
package jaxrpc.generated.helloWorld;

import com.sun.xml.rpc.client.BasicService;
import com.sun.xml.rpc.encoding.soap.SOAPConstants;
import com.sun.xml.rpc.wsdl.document.schema.SchemaConstants;

/**
 * Implementing SerializerConstants only brings that interface's constants into scope; no member
 * here is required by it.
 */
public class HelloWorld_SerializerRegistry implements com.sun.xml.rpc.encoding.SerializerConstants {

    /**
     * Lazily filled caches for the Java classes bound in getRegistry; each stays null until its
     * first lookup through classForName.
     */
    static Class sayHelloRequestStructClass;
    static Class calculateInterestRequestStructClass;
    static Class sayHelloResponseStructClass;
    static Class simpleAccountBeanClass;
    static Class stringClass;
    static Class stringArrayClass;
    static Class reverseResponseStructClass;
    static Class reverseRequestStructClass;
    static Class calculateInterestResponseStructClass;

    /**
     * Looks up a class by fully qualified or binary name with Class.forName, so the caller's class
     * loader resolves it.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e) {
            // Rethrowing as an Error means getRegistry needs no throws clause; a missing class
            // fails the whole registry build, and only the message of the original exception is
            // carried over.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Each block sets qName, builds the serializer with that QName, wraps it, then registers it,
     * so the QName passed to a serializer always equals the one it is registered under. Calling
     * this again builds a fresh registry and fresh serializers but reuses the cached Class
     * objects.
     */
    public javax.xml.rpc.encoding.TypeMappingRegistry getRegistry(){

      // Create a base registry to accumulate serializers
      javax.xml.rpc.encoding.TypeMappingRegistry r = BasicService.createStandardTypeMappingRegistry();

      // Create TypeMappings for use with the encoding styles used in this WSDL
      javax.xml.rpc.encoding.TypeMapping type_map_enc;
      // All bindings below go into this SOAP-encoding mapping only; other mappings in the standard
      // registry are left as they were.
      type_map_enc = r.getTypeMapping(SOAPConstants.NS_SOAP_ENCODING);


      com.sun.xml.rpc.encoding.ReferenceableSerializerImpl ser;

      com.sun.xml.rpc.encoding.ObjectArraySerializer   arraySerializer;
      javax.xml.namespace.QName                        qName;
      javax.xml.namespace.QName                        innerTypeQName;

      qName = new javax.xml.namespace.QName("http://hello.org/types/HelloWorld",
                                                    "SayHello" );

      samples.webservices.jaxrpc.simplebean.HelloIF_SayHello_RequestStruct__HelloWorld__SOAPSerializer ser_1 = new
          samples.webservices.jaxrpc.simplebean.HelloIF_SayHello_RequestStruct__HelloWorld__SOAPSerializer(qName, false, true, 
          SOAPConstants.NS_SOAP_ENCODING );
      // The first flag given to the wrapper matches the first boolean given to the inner
      // serializer: false for the request and response structs, true for SimpleAccountBean and the
      // string array.
      ser = new com.sun.xml.rpc.encoding.ReferenceableSerializerImpl(false, ser_1 );
      
      // The ternary fetches the class only while the cache is null; a repeated lookup would return
      // the same Class object, so caching only avoids extra calls to Class.forName.
      registerSerializer(type_map_enc, 
                         sayHelloRequestStructClass != null 
                             ? sayHelloRequestStructClass 
                             : (sayHelloRequestStructClass = classForName("samples.webservices.jaxrpc.simplebean.HelloIF_SayHello_RequestStruct")), 
                         qName,
                         ser);
      
      
      qName = new javax.xml.namespace.QName("http://hello.org/types/HelloWorld",
                                                    "CalculateInterest" );

      samples.webservices.jaxrpc.simplebean.HelloIF_CalculateInterest_RequestStruct__HelloWorld__SOAPSerializer ser_2 = new
          samples.webservices.jaxrpc.simplebean.HelloIF_CalculateInterest_RequestStruct__HelloWorld__SOAPSerializer(qName, false, true, 
          SOAPConstants.NS_SOAP_ENCODING );
      ser = new com.sun.xml.rpc.encoding.ReferenceableSerializerImpl(false, ser_2 );
      
      registerSerializer(type_map_enc, 
                         calculateInterestRequestStructClass != null 
                             ? calculateInterestRequestStructClass 
                             : (calculateInterestRequestStructClass = classForName("samples.webservices.jaxrpc.simplebean.HelloIF_CalculateInterest_RequestStruct")), 
                         qName,
                         ser);
      
      
      qName = new javax.xml.namespace.QName("http://hello.org/types/HelloWorld",
                                                    "SayHelloResponse" );

      samples.webservices.jaxrpc.simplebean.HelloIF_SayHello_ResponseStruct__HelloWorld__SOAPSerializer ser_3 = new
          samples.webservices.jaxrpc.simplebean.HelloIF_SayHello_ResponseStruct__HelloWorld__SOAPSerializer(qName, false, true, 
          SOAPConstants.NS_SOAP_ENCODING );
      ser = new com.sun.xml.rpc.encoding.ReferenceableSerializerImpl(false, ser_3 );
      
      registerSerializer(type_map_enc, 
                         sayHelloResponseStructClass != null 
                             ? sayHelloResponseStructClass 
                             : (sayHelloResponseStructClass = classForName("samples.webservices.jaxrpc.simplebean.HelloIF_SayHello_ResponseStruct")), 
                         qName,
                         ser);
      
      
      qName = new javax.xml.namespace.QName("http://hello.org/types/HelloWorld",
                                                    "SimpleAccountBean" );

      // Unlike the request and response structs, this bean serializer gets true as its second
      // argument, as does its wrapper.
      samples.webservices.jaxrpc.simplebean.SimpleAccountBean__HelloWorld__SOAPSerializer ser_4 = new
          samples.webservices.jaxrpc.simplebean.SimpleAccountBean__HelloWorld__SOAPSerializer(qName, true, true, 
          SOAPConstants.NS_SOAP_ENCODING );
      ser = new com.sun.xml.rpc.encoding.ReferenceableSerializerImpl(true, ser_4 );
      
      registerSerializer(type_map_enc, 
                         simpleAccountBeanClass != null 
                             ? simpleAccountBeanClass 
                             : (simpleAccountBeanClass = classForName("samples.webservices.jaxrpc.simplebean.SimpleAccountBean")), 
                         qName,
                         ser);
      
      
      
      // String arrays have no generated serializer; the library's ObjectArraySerializer is set up
      // here to handle them.
      qName = new javax.xml.namespace.QName("http://hello.org/types/HelloWorld",
                                                    "ArrayOfstring" );
      
      // Array elements are written as "item" with an empty namespace URI, not in the service
      // namespace.
      innerTypeQName = new javax.xml.namespace.QName("", "item");
      // The arguments give the element name, the XML Schema string type, and java.lang.String as
      // the element class; the 1 is the array rank for a one-dimensional String[], and the final
      // argument is null.
      arraySerializer = new com.sun.xml.rpc.encoding.
                                ObjectArraySerializer(qName,
                                                      true, true, 
                                                      SOAPConstants.NS_SOAP_ENCODING, 
                                                      innerTypeQName, 
                                                      SchemaConstants.QNAME_TYPE_STRING, 
                                                      stringClass != null 
                                                          ? stringClass 
                                                          : (stringClass = classForName("java.lang.String")), 
                                                      1, null);
      
      ser = new com.sun.xml.rpc.encoding.ReferenceableSerializerImpl(true, arraySerializer );
      // "[Ljava.lang.String;" is the JVM binary name of String[], the form Class.forName needs for
      // array classes.
      registerSerializer(type_map_enc, 
                         stringArrayClass != null 
                             ? stringArrayClass 
                             : (stringArrayClass = classForName("[Ljava.lang.String;")), 
                         qName,
                         ser);
      
      
      
      qName = new javax.xml.namespace.QName("http://hello.org/types/HelloWorld",
                                                    "ReverseResponse" );

      samples.webservices.jaxrpc.simplebean.HelloIF_Reverse_ResponseStruct__HelloWorld__SOAPSerializer ser_6 = new
          samples.webservices.jaxrpc.simplebean.HelloIF_Reverse_ResponseStruct__HelloWorld__SOAPSerializer(qName, false, true, 
          SOAPConstants.NS_SOAP_ENCODING );
      ser = new com.sun.xml.rpc.encoding.ReferenceableSerializerImpl(false, ser_6 );
      
      registerSerializer(type_map_enc, 
                         reverseResponseStructClass != null 
                             ? reverseResponseStructClass 
                             : (reverseResponseStructClass = classForName("samples.webservices.jaxrpc.simplebean.HelloIF_Reverse_ResponseStruct")), 
                         qName,
                         ser);
      
      
      qName = new javax.xml.namespace.QName("http://hello.org/types/HelloWorld",
                                                    "Reverse" );

      samples.webservices.jaxrpc.simplebean.HelloIF_Reverse_RequestStruct__HelloWorld__SOAPSerializer ser_7 = new
          samples.webservices.jaxrpc.simplebean.HelloIF_Reverse_RequestStruct__HelloWorld__SOAPSerializer(qName, false, true, 
          SOAPConstants.NS_SOAP_ENCODING );
      ser = new com.sun.xml.rpc.encoding.ReferenceableSerializerImpl(false, ser_7 );
      
      registerSerializer(type_map_enc, 
                         reverseRequestStructClass != null 
                             ? reverseRequestStructClass 
                             : (reverseRequestStructClass = classForName("samples.webservices.jaxrpc.simplebean.HelloIF_Reverse_RequestStruct")), 
                         qName,
                         ser);
      
      
      qName = new javax.xml.namespace.QName("http://hello.org/types/HelloWorld",
                                                    "CalculateInterestResponse" );

      samples.webservices.jaxrpc.simplebean.HelloIF_CalculateInterest_ResponseStruct__HelloWorld__SOAPSerializer ser_8 = new
          samples.webservices.jaxrpc.simplebean.HelloIF_CalculateInterest_ResponseStruct__HelloWorld__SOAPSerializer(qName, false, true, 
          SOAPConstants.NS_SOAP_ENCODING );
      ser = new com.sun.xml.rpc.encoding.ReferenceableSerializerImpl(false, ser_8 );
      
      registerSerializer(type_map_enc, 
                         calculateInterestResponseStructClass != null 
                             ? calculateInterestResponseStructClass 
                             : (calculateInterestResponseStructClass = classForName("samples.webservices.jaxrpc.simplebean.HelloIF_CalculateInterest_ResponseStruct")), 
                         qName,
                         ser);
      
      // The returned registry holds both the standard mappings and the eight added here.
      return r;
    }

    /**
     * Binds one Java class to one XML type in the given mapping, using a single shared serializer
     * instance for both directions.
     */
    private static void registerSerializer(javax.xml.rpc.encoding.TypeMapping   type_map,
                                           Class                                javaType,
                                           javax.xml.namespace.QName            xmlType,
                                           javax.xml.rpc.encoding.Serializer    s) {

      // The same object is cast to Deserializer, so every serializer passed in must also implement
      // Deserializer or a ClassCastException is thrown at registration; the singleton factories
      // hand out that one instance on every lookup, so it is shared by all calls that use this
      // mapping.
      type_map.register(javaType, xmlType, new com.sun.xml.rpc.encoding.SingletonSerializerFactory(s), 
                                  new com.sun.xml.rpc.encoding.SingletonDeserializerFactory((javax.xml.rpc.encoding.Deserializer)s));
    }
}
