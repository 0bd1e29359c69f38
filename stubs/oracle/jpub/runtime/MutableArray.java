// Stand-in for the SQLJ/JPublisher runtime's oracle.jpub.runtime.MutableArray: the elements of a
// collection as ORAData objects, converted to and from an ARRAY. Indexes are 0-based.
package oracle.jpub.runtime;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sql.Datum;
import oracle.sql.ORAData;
import oracle.sql.ORADataFactory;

public class MutableArray {
    private final int baseType;
    private final List<Object> elements = new ArrayList<>();
    private String sqlName;

    public MutableArray(int baseType, ORAData[] a, ORADataFactory factory) {
        this.baseType = baseType;
        if (a != null)
            elements.addAll(Arrays.asList(a));
    }

    public MutableArray(int baseType, ARRAY a, ORADataFactory factory) throws SQLException {
        this.baseType = baseType;
        this.sqlName = a.getSQLTypeName();
        for (Datum d : a.getOracleArray())
            elements.add(d == null ? null : factory.create(d, baseType));
    }

    public ARRAY toDatum(Connection c, String sqlName) throws SQLException {
        this.sqlName = sqlName;
        Datum[] datums = new Datum[elements.size()];
        for (int i = 0; i < datums.length; i++)
            datums[i] = elements.get(i) == null ? null : ((ORAData) elements.get(i)).toDatum(c);
        return new ARRAY(sqlName, datums);
    }

    public int length() {
        return elements.size();
    }

    public int getBaseType() {
        return baseType;
    }

    public String getBaseTypeName() throws SQLException {
        return getDescriptor().getBaseName();
    }

    public ArrayDescriptor getDescriptor() throws SQLException {
        return toDatum(null, sqlName).getDescriptor();
    }

    public int sliceLength(long index, int count) {
        return (int) Math.max(0, Math.min(count, elements.size() - index));
    }

    public Object[] getObjectArray(Object[] a) {
        return getObjectArray(0, a);
    }

    public Object[] getObjectArray(long index, Object[] a) {
        for (int i = 0; i < a.length; i++)
            a[i] = elements.get((int) index + i);
        return a;
    }

    public void setObjectArray(Object[] a) {
        elements.clear();
        if (a != null)
            setObjectArray(a, 0);
    }

    public void setObjectArray(Object[] a, long index) {
        for (int i = 0; i < a.length; i++)
            setObjectElement(a[i], index + i);
    }

    public Object getObjectElement(long index) {
        return elements.get((int) index);
    }

    public void setObjectElement(Object a, long index) {
        while (elements.size() <= index)
            elements.add(null);
        elements.set((int) index, a);
    }
}
