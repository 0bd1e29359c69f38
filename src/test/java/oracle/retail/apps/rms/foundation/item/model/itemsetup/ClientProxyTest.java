/*
 * Checks the client proxies. Each proxy is attached to a target object, and each call on the proxy
 * must reach the target method with the same name and parameter types, passing arguments and
 * return values through. The calls list records what the targets received, in order, and each test
 * compares it at the end.
 */
package oracle.retail.apps.rms.foundation.item.model.itemsetup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import oracle.jbo.client.remote.ApplicationModuleImpl;
import oracle.retail.apps.rms.foundation.item.model.itemsetup.pack.itemdetail.view.client.MaintainPackItemDtlByCompHeadVOClient;
import oracle.retail.apps.rms.foundation.item.model.itemsetup.substituteitem.applicationmodule.client.SubstitmAMClient;

import org.junit.Test;

public class ClientProxyTest {
    private final List<String> calls = new ArrayList<>();
    private final MaintainPackItemDtlByCompHeadVOClient pack = new MaintainPackItemDtlByCompHeadVOClient();

    @Test
    public void packItemProxyReachesTheServerMethods() {
        new ApplicationModuleImpl().attach(pack, new Object() {
            public void queryItem(String criteria, String item) {
                calls.add(criteria + ":" + item);
            }

            public void setbindPackNo(String value) {
                calls.add("pack " + value);
            }

            public void setLookupCompFilter(BigDecimal d, BigDecimal c, BigDecimal s, String a, String b, String w, String p) {
                // Adds the three numbers so that one entry records them all: 1 + 10 + 1 gives 12,
                // followed by the four flags, "12YNYN".
                calls.add(d.add(c).add(s) + a + b + w + p);
            }
        });
        pack.queryItem("ByItem", "P1");
        // A null argument still reaches the target and is recorded as "pack null".
        pack.setbindPackNo(null);
        pack.setLookupCompFilter(BigDecimal.ONE, BigDecimal.TEN, BigDecimal.ONE, "Y", "N", "Y", "N");
        assertEquals(Arrays.asList("ByItem:P1", "pack null", "12YNYN"), calls);
    }

    @Test
    public void substituteItemProxyTellsOverloadsApart() {
        SubstitmAMClient am = new SubstitmAMClient();
        am.attach(am, new Object() {
            public void updateSubItem() {
                calls.add("all");
            }

            public void updateSubItem(BigDecimal priority) {
                calls.add("priority " + priority);
            }

            public Boolean isItemExistOnLoc() {
                return calls.isEmpty();
            }

            public Boolean isItemExistOnLoc(String item) {
                return calls.contains(item);
            }

            public long checkSubitemdetailsExists() {
                return calls.size();
            }
        });
        // The calls list is still empty here, so the no-argument overload returns true. After the
        // two updates it returns false, while the String overload finds "all" in the list.
        assertTrue(am.isItemExistOnLoc());
        am.updateSubItem();
        am.updateSubItem(BigDecimal.ONE);
        assertEquals(Arrays.asList("all", "priority 1"), calls);
        assertTrue(am.isItemExistOnLoc("all"));
        assertFalse(am.isItemExistOnLoc());
        // Two calls were recorded, and the long result comes back as 2.
        assertEquals(2L, am.checkSubitemdetailsExists());
    }
}
