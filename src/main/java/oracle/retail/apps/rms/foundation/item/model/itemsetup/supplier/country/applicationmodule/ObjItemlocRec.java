/*
 * Maps the two-attribute SQL object type OBJ_ITEMLOC_REC, an item String and a numeric loc, to
 * Java through a MutableStruct. The constructors start from an empty two-slot struct and fill it
 * through the setters. create wraps a STRUCT read from the database, and toDatum builds one back
 * under the type name on a given connection.
 */
package oracle.retail.apps.rms.foundation.item.model.itemsetup.supplier.country.applicationmodule;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;

import oracle.jdbc.OracleTypes;
import oracle.jpub.runtime.MutableStruct;
import oracle.sql.Datum;
import oracle.sql.ORAData;
import oracle.sql.ORADataFactory;
import oracle.sql.STRUCT;

public class ObjItemlocRec
    implements ORAData, ORADataFactory {
    public static final String _SQL_NAME = "OBJ_ITEMLOC_REC";
    public static final int _SQL_TYPECODE = OracleTypes.STRUCT;

    protected MutableStruct _struct;

    /**
     * Type codes in SQL attribute order: VARCHAR for item at index 0, and NUMERIC for loc at
     * index 1.
     */
    protected static int[] _sqlType =
    { OracleTypes.VARCHAR, OracleTypes.NUMERIC };
    /**
     * Both slots stay null since neither attribute is a nested object type; the length matches the
     * two entries of _sqlType.
     */
    protected static ORADataFactory[] _factory = new ORADataFactory[2];
    protected static final ObjItemlocRec _ObjItemlocRecFactory =
        new ObjItemlocRec();

    public static ORADataFactory getORADataFactory() {
        return _ObjItemlocRecFactory;
    }

    /* constructor */
    public ObjItemlocRec() {
        this._init_struct(true);
    }

    /* constructor */
    public ObjItemlocRec(String item, BigDecimal loc) throws SQLException {
        // _init_struct must run before the setters, because they write into _struct.
        this._init_struct(true);
        setItem(item);
        setLoc(loc);
    }

    protected void _init_struct(boolean init) {
        if (init)
            this._struct = new MutableStruct(new Object[2], _sqlType, _factory);
    }

    public Datum toDatum(Connection c) throws SQLException {
        return _struct.toDatum(c, _SQL_NAME);
    }

    @Override
    public ORAData create(Datum d, int sqlType) throws SQLException {
        return create(null, d, sqlType);
    }

    /**
     * A null datum gives null. A null o means a new record is created, so the static factory
     * instance stays empty; a non-null o has its struct replaced. d must be a STRUCT or the cast
     * fails.
     */
    protected ORAData create(ObjItemlocRec o, Datum d,
                             int sqlType) throws SQLException {
        if (d == null)
            return null;
        if (o == null)
            o = new ObjItemlocRec();
        o._struct = new MutableStruct((STRUCT) d, _sqlType, _factory);
        return o;
    }

    public String getItem() throws SQLException {
        return (String) _struct.getAttribute(0);
    }

    public void setItem(String item) throws SQLException {
        _struct.setAttribute(0, item);
    }

    public BigDecimal getLoc() throws SQLException {
        return (BigDecimal) _struct.getAttribute(1);
    }

    public void setLoc(BigDecimal loc) throws SQLException {
        _struct.setAttribute(1, loc);
    }
}
