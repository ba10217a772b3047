/*
 * Checks that every HelloWorld request and response struct survives encode followed by decode, and
 * pins the exact SOAP XML that is written. Strings are written inline. Beans and arrays are
 * written once as an element with id="ID1" after the struct and referenced from it by href. Nulls
 * become nil attributes, and an empty array carries a zero length. The regexes depend on the
 * prefix numbers the writer assigns, so any change in the order of namespace declarations breaks
 * them. Each test calls only the static encode and decode and shares no state with the others.
 */
package samples.webservices.jaxrpc.simplebean;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static samples.webservices.jaxrpc.simplebean.HelloWorldExample.decode;
import static samples.webservices.jaxrpc.simplebean.HelloWorldExample.encode;

import org.junit.Test;

public class HelloWorldExampleTest {

    @Test
    public void sayHelloRoundTrips() throws Exception {
        String xml = encode(new HelloIF_SayHello_RequestStruct("Duke"), "SayHello");
        // matches must cover the whole string, so nothing may follow the struct inside Body; a
        // plain string therefore adds no multi-reference element, and [^>]* absorbs the namespace
        // and type attributes.
        assertTrue(xml, xml.matches("<env:Body [^>]*><ns1:SayHello [^>]*><String_1 [^>]*>Duke</String_1></ns1:SayHello></env:Body>"));
        assertEquals("Duke", ((HelloIF_SayHello_RequestStruct) decode(xml, "SayHello")).getString_1());

        xml = encode(new HelloIF_SayHello_ResponseStruct("Hello Duke"), "SayHelloResponse");
        // Response structs carry their value in an element named result rather than the parameter
        // name.
        assertTrue(xml, xml.contains(">Hello Duke</result></ns1:SayHelloResponse>"));
        assertEquals("Hello Duke", ((HelloIF_SayHello_ResponseStruct) decode(xml, "SayHelloResponse")).getResult());
    }

    @Test
    public void calculateInterestSendsTheBeanByReference() throws Exception {
        SimpleAccountBean account = new SimpleAccountBean();
        account.setBalance(1000);
        account.setInterestRate(0.05);
        String xml = encode(new HelloIF_CalculateInterest_RequestStruct(account), "CalculateInterest");
        // The bean appears inside the struct only as an empty href element, and its content
        // follows as a sibling once ns1:CalculateInterest closes.
        assertTrue(xml, xml.contains("<SimpleAccountBean_1 href=\"#ID1\"/></ns1:CalculateInterest><ns1:SimpleAccountBean "));
        assertTrue(xml, xml.matches(".*<ns1:SimpleAccountBean [^>]*id=\"ID1\"[^>]* ns2:type=\"ns1:SimpleAccountBean\".*"));
        account = ((HelloIF_CalculateInterest_RequestStruct) decode(xml, "CalculateInterest")).getSimpleAccountBean_1();
        // A delta of 0 demands exact equality, which holds because 1000 and 0.05 are written as
        // text that parses back to identical doubles.
        assertEquals(1000, account.getBalance(), 0);
        assertEquals(0.05, account.getInterestRate(), 0);

        xml = encode(new HelloIF_CalculateInterest_ResponseStruct(50), "CalculateInterestResponse");
        // A double result is written inline with its type attribute and no href; the prefix
        // numbers differ from the request's because different namespaces are declared first.
        assertTrue(xml, xml.contains("ns3:type=\"ns2:double\""));
        assertEquals(50, ((HelloIF_CalculateInterest_ResponseStruct) decode(xml, "CalculateInterestResponse")).getResult(), 0);
    }

    @Test
    public void reverseSendsTheArrayByReference() throws Exception {
        String[] words = {"one", "two", "three"};
        String xml = encode(new HelloIF_Reverse_RequestStruct(words), "Reverse");
        assertTrue(xml, xml.contains("<arrayOfString_1 href=\"#ID1\"/></ns1:Reverse><ns1:ArrayOfstring "));
        // string[3] carries the element count, and the items must appear in order; the doubled
        // backslashes make the brackets literal in the regex.
        assertTrue(xml, xml.matches(".*id=\"ID1\".* ns2:arrayType=\"ns4:string\\[3\\]\">"
            + "<item [^>]*>one</item><item [^>]*>two</item><item [^>]*>three</item></ns1:ArrayOfstring>.*"));
        assertArrayEquals(words, ((HelloIF_Reverse_RequestStruct) decode(xml, "Reverse")).getArrayOfString_1());

        String[] reversed = {"three", "two", "one"};
        xml = encode(new HelloIF_Reverse_ResponseStruct(reversed), "ReverseResponse");
        // The id starts again at ID1 because every encode call creates a fresh serialization
        // context.
        assertTrue(xml, xml.contains("<result href=\"#ID1\"/></ns1:ReverseResponse><ns1:ArrayOfstring "));
        assertArrayEquals(reversed, ((HelloIF_Reverse_ResponseStruct) decode(xml, "ReverseResponse")).getResult());
    }

    @Test
    public void nullsGoOutAsNilAndComeBackNull() throws Exception {
        String xml = encode(new HelloIF_SayHello_RequestStruct(null), "SayHello");
        // A null string is written as an empty element with nil="1", and decode turns it back into
        // null rather than an empty string.
        assertTrue(xml, xml.matches(".*<String_1 [^>]* ns3:nil=\"1\"/>.*"));
        assertNull(((HelloIF_SayHello_RequestStruct) decode(xml, "SayHello")).getString_1());

        xml = encode(new HelloIF_CalculateInterest_RequestStruct(null), "CalculateInterest");
        // A null bean is written inline as nil, with no href and no trailing multi-reference
        // element, so the struct's closing tag is followed directly by the closing Body tag.
        assertTrue(xml, xml.matches(".*<SimpleAccountBean_1 [^>]* ns2:nil=\"1\"/></ns1:CalculateInterest></env:Body>"));
        assertNull(((HelloIF_CalculateInterest_RequestStruct) decode(xml, "CalculateInterest")).getSimpleAccountBean_1());

        xml = encode(new HelloIF_Reverse_RequestStruct(null), "Reverse");
        assertTrue(xml, xml.matches(".*<arrayOfString_1 [^>]* ns2:nil=\"1\"/></ns1:Reverse></env:Body>"));
        assertNull(((HelloIF_Reverse_RequestStruct) decode(xml, "Reverse")).getArrayOfString_1());
    }

    @Test
    public void anEmptyArrayComesBackEmpty() throws Exception {
        String xml = encode(new HelloIF_Reverse_RequestStruct(new String[0]), "Reverse");
        // contains treats the brackets literally, and string[0] on a self-closing element shows
        // that an empty array is still written, not turned into nil.
        assertTrue(xml, xml.contains("ns2:arrayType=\"ns4:string[0]\"/></env:Body>"));
        // Checking the length of the returned array shows that decode yields an empty array rather
        // than null.
        assertEquals(0, ((HelloIF_Reverse_RequestStruct) decode(xml, "Reverse")).getArrayOfString_1().length);
    }
}
