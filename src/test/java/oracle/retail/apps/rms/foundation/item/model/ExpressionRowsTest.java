/*
 * Checks the transient attribute expressions of two row script classes without the framework. eval
 * fills a Groovy Binding with named attribute values and builds the row class around it. It then
 * finds the method annotated for the wanted attribute and calls it. Names without a supplied value
 * get null, so a test can pass only the leading values or use only to set a single one.
 */
package oracle.retail.apps.rms.foundation.item.model;

import static org.junit.Assert.assertEquals;

import groovy.lang.Binding;

import java.lang.reflect.Method;
import java.math.BigDecimal;

import oracle.jbo.script.annotation.TransientValueExpression;
import oracle.retail.apps.rms.foundation.item.model.induction.issues.item.ItemErrorListVORow;
import oracle.retail.apps.rms.foundation.item.model.masschange.location.view.AttributesVORow;

import org.junit.Test;

public class ExpressionRowsTest {
    /**
     * Attribute names in binding order; eval assigns values to them by position.
     */
    private static final String[] ERR = {"ErrorMsg", "ErrorSeq", "Item", "ItemDesc", "Supplier", "CountryId"};
    private static final String[] LOC = {"LiRanged", "LiExtUinInd", "LiUinLabel", "LiUinType", "LiCaptureTime"};

    /** As the framework does: the row's attributes in a Binding, then the method annotated for the attribute. */
    private static Object eval(Class<?> rowClass, String attr, String[] names, Object... values) throws Exception {
        Binding binding = new Binding();
        for (int i = 0; i < names.length; i++) {
            // Names beyond the supplied values are bound to null, so eval(row, attr, ERR) with no
            // values binds every name to null.
            binding.setVariable(names[i], i < values.length ? values[i] : null);
        }
        // Each row class needs a public constructor taking a Binding.
        Object script = rowClass.getConstructor(Binding.class).newInstance(binding);
        for (Method m : rowClass.getMethods()) {
            TransientValueExpression t = m.getAnnotation(TransientValueExpression.class);
            if (t != null && t.attributeName().equals(attr)) {
                return m.invoke(script);
            }
        }
        // No method annotated for that attribute name makes the test fail with this exception.
        throw new IllegalArgumentException(attr);
    }

    /**
     * An array of size nulls with one value at index, used to test one attribute at a time.
     */
    private static Object[] only(int size, int index, Object value) {
        Object[] values = new Object[size];
        values[index] = value;
        return values;
    }

    @Test
    public void itemErrorRowHeaders() throws Exception {
        Class<?> row = ItemErrorListVORow.class;
        // The expectations read as: RowHeaderTrans1 is true when ErrorMsg is non-empty or ErrorSeq
        // is not zero, so ("", 0) is false while ("No cost", 0) and ("", 1) are true.
        assertEquals(false, eval(row, "RowHeaderTrans1", ERR, "", BigDecimal.ZERO));
        assertEquals(true, eval(row, "RowHeaderTrans1", ERR, "No cost", BigDecimal.ZERO));
        assertEquals(true, eval(row, "RowHeaderTrans1", ERR, "", BigDecimal.ONE));
        assertEquals(false, eval(row, "RowHeaderTrans2", ERR));
        // For each of Item, ItemDesc, Supplier and CountryId, that one value alone makes
        // RowHeaderTrans2 true, while all nulls give false.
        for (int i = 2; i < ERR.length; i++) {
            assertEquals(ERR[i], true, eval(row, "RowHeaderTrans2", ERR, only(ERR.length, i, "X")));
        }
    }

    @Test
    public void massChangeLocationFlags() throws Exception {
        Class<?> row = AttributesVORow.class;
        // CbRangedInd passes LiRanged through for Y or N, and X gives null.
        assertEquals("Y", eval(row, "CbRangedInd", LOC, "Y"));
        assertEquals("N", eval(row, "CbRangedInd", LOC, "N"));
        assertEquals(null, eval(row, "CbRangedInd", LOC, "X"));
        // CbRangedIndUpdate expects Y when LiRanged is N and null when every attribute is null.
        assertEquals("Y", eval(row, "CbRangedIndUpdate", LOC, "N"));
        assertEquals(null, eval(row, "CbRangedIndUpdate", LOC));
        assertEquals("N", eval(row, "CbUinUpdate", LOC, "Y"));
        // Any one of the four later attributes set to Y alone makes CbUinUpdate Y, while LiRanged
        // alone set to Y gives N.
        for (int i = 1; i < LOC.length; i++) {
            assertEquals(LOC[i], "Y", eval(row, "CbUinUpdate", LOC, only(LOC.length, i, "Y")));
        }
    }
}
