/*
 * Calls the busines classes directly, without a screen, against the server and checks the JSON
 * text they return. For updates it then checks that a later read, or a direct SQL query, sees the
 * change. Each answer is a JSON array string; field reads one key from its first object, and
 * updates answer a one-element array whose statusResult is SUCCESSED or FAILED.
 */
package com.quaralia.adr_ikb_agent_tub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.quaralia.adr_ikb_agent_tub.busines.Address;
import com.quaralia.adr_ikb_agent_tub.busines.BankAccount;
import com.quaralia.adr_ikb_agent_tub.busines.City;
import com.quaralia.adr_ikb_agent_tub.busines.Contract;
import com.quaralia.adr_ikb_agent_tub.busines.District;
import com.quaralia.adr_ikb_agent_tub.busines.Identity;
import com.quaralia.adr_ikb_agent_tub.busines.Item;
import com.quaralia.adr_ikb_agent_tub.busines.Koneksi;
import com.quaralia.adr_ikb_agent_tub.busines.Login;
import com.quaralia.adr_ikb_agent_tub.busines.Occupation;
import com.quaralia.adr_ikb_agent_tub.busines.Profile;
import com.quaralia.adr_ikb_agent_tub.busines.Sales;

import org.json.JSONArray;
import org.junit.Test;

// Panggilan busines yang belum dipakai layar mana pun
public class BusinesTest extends AppTest {
    /**
     * Compared as a whole string, so the key order and spacing of the server's answer matter.
     */
    private static final String SUCCESSED = "[{\"statusResult\":\"SUCCESSED\"}]";

    private static String field(String answer, String name) throws Exception {
        // An answer that is not an array, is empty, or lacks the key throws a JSONException, so
        // the test fails with an error rather than an assertion.
        return new JSONArray(answer).getJSONObject(0).getString(name);
    }

    @Test
    public void addressIsReadAndUpdated() throws Exception {
        Address address = new Address();
        assertEquals("Jl. C 3", field(address.tampilAddress("cust"), "address"));
        assertEquals(SUCCESSED, address.updateAddress("cust", "Jl. Baru 9", "Bali", "C20", "D3", "Legian", "80361"));
        String changed = address.tampilAddress("cust");
        assertEquals("Jl. Baru 9", field(changed, "address"));
        assertEquals("D3", field(changed, "district"));
        // An unknown client ID gives FAILED rather than an exception.
        assertEquals("[{\"statusResult\":\"FAILED\"}]", address.updateAddress("siapa", "x", "x", "C20", "D3", "x", "x"));
    }

    @Test
    public void bankAccountIsReadAndUpdated() throws Exception {
        BankAccount bank = new BankAccount();
        assertEquals("BNI", field(bank.tampilBankAccount("cust"), "bankname"));
        assertEquals(SUCCESSED, bank.updateBankAccount("cust", "Mandiri", "123", "Cu S", "Dago"));
        String changed = bank.tampilBankAccount("cust");
        assertEquals("Mandiri", field(changed, "bankname"));
        assertEquals("123", field(changed, "accountnumber"));
    }

    @Test
    public void profileIsReadAndUpdated() throws Exception {
        Profile profile = new Profile();
        assertEquals("cu@test", field(profile.tampilProfile("cust"), "email"));
        assertEquals(SUCCESSED, profile.updateProfile("cust", "Baru", "baru@test", "0899", "021", "022"));
        String changed = profile.tampilProfile("cust");
        assertEquals("baru@test", field(changed, "email"));
        assertEquals("0899", field(changed, "mobilephone"));
    }

    @Test
    public void identityIsStoredForTheUserAndAnswered() throws Exception {
        Identity identity = new Identity();
        // tampilIdentity takes the fields as well as the user, and its answer carries them back.
        String shown = identity.tampilIdentity("agent", "En", "agent@test", "0812", "021", "022");
        assertEquals("021", field(shown, "officephone"));
        String updated = identity.updateIdentity("agent", "Baru", "baru@test", "0899", "031", "032");
        assertEquals("baru@test", field(updated, "email"));
        // server.query returns rows as a JSON array string keyed by column name; this confirms
        // updateIdentity wrote to the agent table and did more than echo its input.
        assertEquals("[{\"email\":\"baru@test\"}]", server.query("SELECT email FROM agent WHERE username = 'agent'"));
    }

    @Test
    public void cityAndDistrictOfTheCustomerAndByParent() throws Exception {
        // The exact string pins both the customer's city and the key order code, name, province.
        assertEquals("[{\"code\":\"C10\",\"name\":\"Bandung\",\"province\":\"Jawa Barat\"}]", new City().tampilCity("cust"));
        assertEquals(2, new JSONArray(new City().getAllCityByProvince("Jawa Barat")).length());
        assertEquals("[{\"code\":\"D2\",\"name\":\"Sukajadi\",\"city\":\"C10\"}]", new District().tampilDistrict("cust"));
        JSONArray districts = new JSONArray(new District().getAllDistrictByCity("C10"));
        assertEquals(2, districts.length());
        // D1 comes first, so the order of getAllDistrictByCity's answer is part of what is
        // checked.
        assertEquals("D1", districts.getJSONObject(0).getString("code"));
    }

    @Test
    public void occupationOfTheCustomerAndAll() throws Exception {
        assertEquals("[{\"code\":\"O2\",\"name\":\"Petani\"}]", new Occupation().tampilOccupation("cust"));
        assertEquals("[{\"code\":\"O1\",\"name\":\"Guru\"},{\"code\":\"O2\",\"name\":\"Petani\"}]", new Occupation().getAllOccupation());
    }

    @Test
    public void itemPricesAreReadAndUpdated() throws Exception {
        Item item = new Item();
        assertEquals(2, new JSONArray(item.tampilItem()).length());
        assertEquals(SUCCESSED, item.updateItem("I1", "Emas 1g", "gram", "1.00", "1200", "1050", "AKTIF"));
        // field reads the first item, so I1 has to be first in tampilItem's answer for the new
        // sell price to be seen here.
        assertEquals("1200", field(item.tampilItem(), "sellprice"));
    }

    @Test
    public void addedContractShowsInTheAgentsSales() throws Exception {
        assertEquals(SUCCESSED, new Contract().addContract("agent", "I1", "202612"));
        // The contract added for username agent shows up under code AG002, the code the session
        // data pairs with that username.
        assertEquals(2, new JSONArray(new Sales().tampilProfile("AG002", "AGENT", "0")).length());
    }

    @Test
    public void registeredAgentCanLogInAndGetReadsWithoutFields() throws Exception {
        Koneksi koneksi = new Koneksi();
        String registrasi = server.url() + "scr_user/registrasi";
        // The second registration repeats the third argument baru, the username the later login
        // uses, and is refused with FAILED.
        assertEquals(SUCCESSED, koneksi.callRegistrasi(registrasi, "Baru", "Agent", "baru", "0877", "rahasia", "AG001"));
        assertEquals("[{\"statusResult\":\"FAILED\"}]", koneksi.callRegistrasi(registrasi, "Lain", "Agent", "baru", "0878", "lain", "AG001"));
        String login = new Login().login("baru", "rahasia");
        // Login answers the level and master code that registration stored for the new account.
        assertEquals("AGENT", field(login, "AgentLevel"));
        assertEquals("AG001", field(login, "MasterAgentCode"));
        assertTrue(koneksi.call(server.url() + "mst_setup/getsetup").contains("\"HelpPhoneNo\":\"021-123\""));
        // Jawaban selain 200 dibaca kosong
        String tidakada = server.url() + "tidakada";
        assertEquals("", koneksi.call(tidakada));
        assertEquals("", koneksi.callPostLogin(tidakada, "baru", "rahasia"));
        assertEquals("", koneksi.callRegistrasi(tidakada, "Lain", "Agent", "lain", "0878", "lain", "AG001"));
    }
}
