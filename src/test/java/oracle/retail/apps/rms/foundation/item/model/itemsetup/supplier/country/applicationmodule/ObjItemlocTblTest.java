/*
 * Checks that the item-location table and its record reference convert to database datums and back
 * through their factories without losing item or location. Also checks how cast treats null and
 * values that are not references.
 */
package oracle.retail.apps.rms.foundation.item.model.itemsetup.supplier.country.applicationmodule;

import static org.junit.Assert.*;

import java.math.BigDecimal;
import java.sql.SQLException;

import oracle.sql.REF;
import oracle.sql.STRUCT;
import org.junit.Test;

public class ObjItemlocTblTest {
    @Test
    public void tableAndRefGoToDatumsAndBack() throws Exception {
        ObjItemlocTbl tbl = new ObjItemlocTbl(new ObjItemlocRec[] {
            new ObjItemlocRec("I1", new BigDecimal(10)), new ObjItemlocRec("I2", new BigDecimal(20)) });
        ObjItemlocTbl back = (ObjItemlocTbl) ObjItemlocTbl.getORADataFactory()
            .create(tbl.toDatum(null), ObjItemlocTbl._SQL_TYPECODE);
        assertEquals(tbl.length(), back.length());
        for (int i = 0; i < tbl.length(); i++) {
            assertEquals(tbl.getElement(i).getItem(), back.getElement(i).getItem());
            assertEquals(tbl.getElement(i).getLoc(), back.getElement(i).getLoc());
        }

        ObjItemlocRec rec = back.getElement(0);
        ObjItemlocRecRef ref = (ObjItemlocRecRef) ObjItemlocRecRef.getORADataFactory()
            .create(new REF((STRUCT) rec.toDatum(null), null), ObjItemlocRecRef._SQL_TYPECODE);
        assertEquals(rec.getItem(), ref.getValue().getItem());
        ref.setValue(tbl.getElement(1));
        // After setValue, the value read back carries the second element's location, 20.
        assertEquals(tbl.getElement(1).getLoc(), ObjItemlocRecRef.cast(ref).getValue().getLoc());

        assertNull(ObjItemlocRecRef.cast(null));
        try {
            // A plain record is not a reference, so cast throws an SQLException whose message
            // names the record class.
            ObjItemlocRecRef.cast(rec);
            fail();
        } catch (SQLException e) {
            assertTrue(e.getMessage().contains(ObjItemlocRec.class.getName()));
        }
    }
}
