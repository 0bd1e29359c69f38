/*
 * Maps the database object type to Java for the Oracle JDBC ORAData interfaces through a
 * MutableStruct of four positional attributes. The type codes are in _sqlType, and the getters
 * read the same positions. One shared instance acts as the factory that wraps a fetched STRUCT in
 * a new object. toDatum turns a wrapper back into a database value on a given connection.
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

/**
 * Java view of the database object type WRP_ITEM_COST_INFO_REC, with attributes item, supplier,
 * origin country id and unit cost.
 */
public class WrpItemCostInfoRec
    implements ORAData, ORADataFactory {
    public static final String _SQL_NAME = "WRP_ITEM_COST_INFO_REC";
    public static final int _SQL_TYPECODE = OracleTypes.STRUCT;

    protected MutableStruct _struct;

    /**
     * Type codes by position: a string, a number, a string, then a number; the getters' indexes
     * must stay aligned with them.
     */
    protected static int[] _sqlType =
    { OracleTypes.VARCHAR, OracleTypes.NUMERIC, OracleTypes.VARCHAR, OracleTypes.NUMERIC };
    /**
     * The four entries are left null, as no attribute is itself an object type.
     */
    protected static ORADataFactory[] _factory = new ORADataFactory[4];
    protected static final WrpItemCostInfoRec _WrpItemCostInfoRecFactory =
        new WrpItemCostInfoRec();

    public static ORADataFactory getORADataFactory() {
        return _WrpItemCostInfoRecFactory;
    }

    /* constructor */
    public WrpItemCostInfoRec() {
        // A new wrapper starts with all four attributes null.
        this._struct = new MutableStruct(new Object[4], _sqlType, _factory);
    }

    public Datum toDatum(Connection c) throws SQLException {
        return _struct.toDatum(c, _SQL_NAME);
    }

    @Override
    public ORAData create(Datum d, int sqlType) throws SQLException {
        // A null datum maps to a null wrapper rather than an empty one.
        if (d == null)
            return null;
        WrpItemCostInfoRec o = new WrpItemCostInfoRec();
        o._struct = new MutableStruct((STRUCT) d, _sqlType, _factory);
        return o;
    }

    public String getItem() throws SQLException {
        // Each getter casts by position, so a value of another Java type there throws
        // ClassCastException.
        return (String) _struct.getAttribute(0);
    }

    public BigDecimal getSupplier() throws SQLException {
        return (BigDecimal) _struct.getAttribute(1);
    }

    public String getOriginCountryId() throws SQLException {
        return (String) _struct.getAttribute(2);
    }

    public BigDecimal getUnitCost() throws SQLException {
        return (BigDecimal) _struct.getAttribute(3);
    }
}
