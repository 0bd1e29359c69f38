/*
 * Maps the four-attribute SQL object type OBJ_SC_COST_EVENT_REC, holding item, location, supplier
 * and origin country, to Java. Values sit in a MutableStruct, and each accessor reads or writes
 * one fixed index. Records come either from the constructors, which build an empty struct and call
 * the setters, or from create, which wraps a STRUCT fetched from the database. toDatum converts
 * the values back into a STRUCT of the named type.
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

public class ObjScCostEventRec
    implements ORAData, ORADataFactory {
    public static final String _SQL_NAME = "OBJ_SC_COST_EVENT_REC";
    public static final int _SQL_TYPECODE = OracleTypes.STRUCT;

    protected MutableStruct _struct;

    /**
     * Indexes 0 and 3 hold VARCHAR Strings and 1 and 2 hold NUMERIC BigDecimals. Location comes
     * before supplier here, which is the reverse of the hierarchy-change record.
     */
    protected static int[] _sqlType =
    { OracleTypes.VARCHAR, OracleTypes.NUMERIC, OracleTypes.NUMERIC, OracleTypes.VARCHAR };
    /**
     * Four null factory slots, one per attribute, since every attribute is a plain VARCHAR or
     * NUMERIC value.
     */
    protected static ORADataFactory[] _factory = new ORADataFactory[4];
    protected static final ObjScCostEventRec _ObjScCostEventRecFactory =
        new ObjScCostEventRec();

    public static ORADataFactory getORADataFactory() {
        return _ObjScCostEventRecFactory;
    }

    /* constructor */
    public ObjScCostEventRec() {
        this._init_struct(true);
    }

    /* constructor */
    public ObjScCostEventRec(String item, BigDecimal location,
                             BigDecimal supplier, String originCountryId) throws SQLException {
        // The struct is created before the setters, which write into it. The arguments follow the
        // SQL attribute order, so location is passed before supplier.
        this._init_struct(true);
        setItem(item);
        setLocation(location);
        setSupplier(supplier);
        setOriginCountryId(originCountryId);
    }

    protected void _init_struct(boolean init) {
        if (init)
            this._struct =
                    new MutableStruct(new Object[4], _sqlType, _factory);
    }

    public Datum toDatum(Connection c) throws SQLException {
        return _struct.toDatum(c, _SQL_NAME);
    }

    @Override
    public ORAData create(Datum d, int sqlType) throws SQLException {
        return create(null, d, sqlType);
    }

    /**
     * Null input gives null, and any other datum must be a STRUCT. With o null a new record is
     * made, which keeps the static factory instance empty.
     */
    protected ORAData create(ObjScCostEventRec o, Datum d,
                             int sqlType) throws SQLException {
        if (d == null)
            return null;
        if (o == null)
            o = new ObjScCostEventRec();
        o._struct = new MutableStruct((STRUCT) d, _sqlType, _factory);
        return o;
    }

    public String getItem() throws SQLException {
        return (String) _struct.getAttribute(0);
    }

    public void setItem(String item) throws SQLException {
        _struct.setAttribute(0, item);
    }

    /**
     * location and supplier are both BigDecimal, so swapping their indexes would still compile and
     * run but read the wrong values; keep 1 for location and 2 for supplier as in _sqlType.
     */
    public BigDecimal getLocation() throws SQLException {
        return (BigDecimal) _struct.getAttribute(1);
    }

    public void setLocation(BigDecimal location) throws SQLException {
        _struct.setAttribute(1, location);
    }

    public BigDecimal getSupplier() throws SQLException {
        return (BigDecimal) _struct.getAttribute(2);
    }

    public void setSupplier(BigDecimal supplier) throws SQLException {
        _struct.setAttribute(2, supplier);
    }

    public String getOriginCountryId() throws SQLException {
        return (String) _struct.getAttribute(3);
    }

    public void setOriginCountryId(String originCountryId) throws SQLException {
        _struct.setAttribute(3, originCountryId);
    }
}
