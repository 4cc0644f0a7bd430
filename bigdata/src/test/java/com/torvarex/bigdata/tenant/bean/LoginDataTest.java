/*
 * Tests that Jackson binds a login payload into LoginData and its nested beans, and that a payload
 * without the nested objects leaves them null. The payload is written as single-quoted constants
 * that json() turns into real JSON.
 */
package com.torvarex.bigdata.tenant.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;

public class LoginDataTest {

    /**
     * Each of the eleven top-level keys gets its position as its value, '1' to '11', so a value
     * that lands at the wrong key shows up in the comparison.
     */
    private static final String TOP = "'login_id':'1','login_tid':'2','login_status':'3','redis_key':'4',"
            + "'user_token':'5','login_time':'6','login_source':'7','unique_login':'8',"
            + "'login_timeout':'9','login_from':'10','login_count':'11'";

    /**
     * Starts with a comma so it can be appended directly after TOP. It covers group_info with a
     * nested group_conf, user_info, and two auth objects whose use_auth is a boolean rather than a
     * string.
     */
    private static final String NESTED = ",'group_info':{'group_id':'g1','group_pid':'g2',"
            + "'group_code':'g3','group_name':'g4','is_open':'g5','group_logo':'g6','open_type':'g7',"
            + "'source':'g8','user_count':'g9','add_time':'g10','update_time':'g11',"
            + "'group_conf':{'is_use_switcher':'c1','wj_group_id':'c2'}},"
            + "'user_info':{'user_id':'u1','user_name':'u2'},"
            + "'service_auth':{'use_auth':true},'user_auth':{'use_auth':false}";

    private final ObjectMapper mapper = new ObjectMapper();

    /**
     * Replacing every single quote with a double quote gives valid JSON, but only while no value
     * contains a quote.
     */
    private static String json(String fields) {
        return ("{" + fields + "}").replace('\'', '"');
    }

    @Test
    public void bindsEveryValueAtItsPlaceAndSkipsUnknownKeys() throws Exception {
        String known = json(TOP + NESTED);
        // Adds an unknown key inside user_info after "u2" and another at the top level before
        // login_id; binding must skip both.
        String withUnknown = known.replace("\"u2\"", "\"u2\",\"mobile\":\"m\"")
                .replace("{\"login_id\"", "{\"extra\":0,\"login_id\"");

        LoginData login = mapper.readValue(withUnknown, LoginData.class);

        // Serialising the bound bean back to a tree and comparing it with the payload without
        // unknown keys checks each value at its own key; JsonNode equality ignores field order.
        JsonNode expected = mapper.readTree(known);
        assertEquals(expected, mapper.valueToTree(login));
        assertEquals("c2", login.getGroup_info().getGroup_conf().getWj_group_id());
        assertEquals("u2", login.getUser_info().getUser_name());
        assertTrue(login.getService_auth().getUse_auth());
        String text = login.toString();
        // Passing text as the message prints the whole toString output if a fragment is missing.
        assertTrue(text, text.contains("login_count='11'") && text.contains("group_name='g4'")
                && text.contains("wj_group_id='c2'") && text.contains("user_name='u2'")
                && text.contains("user_auth=UserAuth{use_auth=false}"));
    }

    @Test
    public void payloadWithoutNestedObjectsLeavesThemNull() throws Exception {
        // Only the top-level keys are present, so each nested getter should return null rather
        // than an empty object.
        LoginData login = mapper.readValue(json(TOP), LoginData.class);

        assertEquals("1", login.getLogin_id());
        assertNull(login.getGroup_info());
        assertNull(login.getUser_info());
        assertNull(login.getService_auth());
        assertNull(login.getUser_auth());
    }
}
