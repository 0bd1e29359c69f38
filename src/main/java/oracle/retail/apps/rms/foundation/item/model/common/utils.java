package oracle.retail.apps.rms.foundation.item.model.common;

import java.math.BigDecimal;

/**
 * Null-safe comparisons used by the model code. Numbers are equal when their values are equal,
 * so 1 and 1.0 match.
 */
public class utils
{
    public static boolean eq(Object a, Object b)
    {
        if (a instanceof BigDecimal && b instanceof BigDecimal)
        {
            return ((BigDecimal) a).compareTo((BigDecimal) b) == 0;
        }
        return a == null ? b == null : a.equals(b);
    }

    public static boolean ne(Object a, Object b)
    {
        return !eq(a, b);
    }

    /**
     * Returns value, or ifNull when value is null.
     */
    public static Object nvl(Object value, Object ifNull)
    {
        return value == null ? ifNull : value;
    }

    /**
     * False when either side is null.
     */
    public static boolean gt(BigDecimal a, BigDecimal b)
    {
        return a != null && b != null && a.compareTo(b) > 0;
    }
}
