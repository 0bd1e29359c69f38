// Stand-in for the SQLJ/JPublisher runtime's oracle.jpub.runtime.MutableStruct: the attribute
// values of an object type, converted to and from a STRUCT.
package oracle.jpub.runtime;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;

import oracle.sql.Datum;
import oracle.sql.ORAData;
import oracle.sql.ORADataFactory;
import oracle.sql.STRUCT;

/**
 * Keeps one array of attribute values, and the array given to the first constructor is stored
 * without a copy; getAttribute turns datums into objects through that index's factory, and toDatum
 * turns ORAData values into datums inside a new STRUCT.
 */
public class MutableStruct {
    private final Object[] attributes;
    private final int[] sqlTypes;
    private final ORADataFactory[] factories;

    public MutableStruct(Object[] attributes, int[] sqlTypes, ORADataFactory[] factories) {
        this.attributes = attributes;
        this.sqlTypes = sqlTypes;
        this.factories = factories;
    }

    public MutableStruct(STRUCT s, int[] sqlTypes, ORADataFactory[] factories) {
        this(s.getAttributes(), sqlTypes, factories);
    }

    /** Object attributes come back through their factory, numbers as BigDecimal. */
    public Object getAttribute(int i) throws SQLException {
        Object v = attributes[i];
        if (v instanceof Datum && factories[i] != null)
            return factories[i].create((Datum) v, sqlTypes[i]);
        if (v instanceof Number && !(v instanceof BigDecimal)
                && (sqlTypes[i] == Types.NUMERIC || sqlTypes[i] == Types.DECIMAL))
            return new BigDecimal(v.toString());
        return v;
    }

    public void setAttribute(int i, Object value) {
        attributes[i] = value;
    }

    public Datum toDatum(Connection c, String sqlName) throws SQLException {
        Object[] values = attributes.clone();
        for (int i = 0; i < values.length; i++)
            if (values[i] instanceof ORAData)
                values[i] = ((ORAData) values[i]).toDatum(c);
        return new STRUCT(sqlName, values);
    }
}
