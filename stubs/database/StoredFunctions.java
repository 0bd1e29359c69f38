// Stand-in for the database server's stored functions: each one computes its answer from the
// tables of schema.sql and its arguments. p[1] gets the result (1, or 0 with the error message in
// p[2]); p[2..] are the arguments in order, OUT ones written back in place.
package database;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Savepoint;
import java.util.ArrayList;
import java.util.List;

import oracle.sql.ARRAY;
import oracle.sql.Datum;
import oracle.sql.STRUCT;

public class StoredFunctions {
    /** A call that fails leaves none of its changes. */
    public static void call(Connection c, String name, Object[] p) throws SQLException {
        boolean autoCommit = c.getAutoCommit();
        c.setAutoCommit(false);
        Savepoint start = c.setSavepoint();
        try {
            dispatch(c, name, p);
        } catch (SQLException | RuntimeException e) {
            c.rollback(start);
            throw e;
        } finally {
            c.setAutoCommit(autoCommit);
        }
    }

    private static void dispatch(Connection c, String name, Object[] p) throws SQLException {
        switch (name.toUpperCase()) {
        case "COST_EVENT_LOG_SQL.GET_ITEM_LOCS_WRP":
            getItemLocs(c, p);
            break;
        case "FUTURE_COST_EVENT_SQL.ADD_SUPP_HIER_CHANGE_WRP":
            addEvent(c, p, "SUPP_HIER", "ADD", p[4], p[5], null, "cost_event_supp_hier");
            break;
        case "FUTURE_COST_EVENT_SQL.ADD_SUPP_COUNTRY_WRP":
            addEvent(c, p, "SUPP_COUNTRY", p[4], p[5], p[6], null, "cost_event_supp_country");
            break;
        case "FUTURE_COST_EVENT_WRP.ADD_ELC_EVENTS":
            addEvent(c, p, "ELC", "ADD", p[4], p[5], p[6], "cost_event_elc");
            break;
        case "ITEM_COST_SQL.GET_COST_INFO_BOOL_WRP":
            List<Object[]> cost = rows(c, "SELECT item, supplier, origin_country_id, unit_cost FROM item_supp_country"
                    + " WHERE item = ? AND supplier = ? AND origin_country_id = ?", p[4], p[5], p[6]);
            if (cost.isEmpty()) {
                result(p, "No cost for item " + p[4] + ", supplier " + p[5] + ", origin country " + p[6] + ".");
                return;
            }
            p[3] = new STRUCT("WRP_ITEM_COST_INFO_REC", cost.get(0));
            result(p, null);
            break;
        case "COST_EVENT_LOG_WRP.GET_EXP_ROWS":
            p[3] = array("OBJ_ELC_COST_EVENT_TBL", "OBJ_ELC_COST_EVENT_REC", rows(c, "SELECT item, supplier,"
                    + " item_exp_seq, comp_id, comp_rate FROM item_exp WHERE item = ? AND supplier = ?"
                    + " ORDER BY item_exp_seq", p[4], p[5]));
            result(p, null);
            break;
        case "ITEM_ATTRIB_SQL.GET_DESC":
            List<Object[]> item = rows(c, "SELECT item_desc, status FROM item_master WHERE item = ?", p[5]);
            if (item.isEmpty()) {
                result(p, "Item " + p[5] + " does not exist.");
                return;
            }
            p[3] = item.get(0)[0];
            p[4] = item.get(0)[1];
            result(p, null);
            break;
        default:
            throw new SQLException("Stored function " + name + " does not exist");
        }
    }

    /** The distinct item-locations with future cost of the item, and with "Y" of its children. */
    private static void getItemLocs(Connection c, Object[] p) throws SQLException {
        if (rows(c, "SELECT item FROM item_master WHERE item = ?", p[4]).isEmpty()) {
            result(p, "Item " + p[4] + " does not exist.");
            return;
        }
        p[3] = array("OBJ_ITEMLOC_TBL", "OBJ_ITEMLOC_REC", rows(c, "SELECT DISTINCT item, location FROM future_cost"
                + " WHERE item = ? OR (CAST(? AS VARCHAR) = 'Y' AND item IN (SELECT item FROM item_master"
                + " WHERE item_parent = ? OR item_grandparent = ?)) ORDER BY item, location", p[4], p[5], p[4], p[4]));
        result(p, null);
    }

    /** Stores the records of the table under a new process id, returned in p[3]. */
    private static void addEvent(Connection c, Object[] p, String type, Object action, Object table, Object user,
            Object overRunType, String detailTable) throws SQLException {
        Datum[] recs = table == null ? new Datum[0] : ((ARRAY) table).getOracleArray();
        if (recs.length == 0) {
            result(p, "No records for the " + type + " cost event.");
            return;
        }
        BigDecimal id = new BigDecimal(rows(c, "SELECT NEXT VALUE FOR cost_event_process_id_seq").get(0)[0].toString());
        update(c, "INSERT INTO cost_event VALUES (?, ?, ?, ?, ?)", id, type, action, user, overRunType);
        for (Datum rec : recs) {
            Object[] attrs = ((STRUCT) rec).getAttributes();
            Object[] args = new Object[attrs.length + 1];
            args[0] = id;
            System.arraycopy(attrs, 0, args, 1, attrs.length);
            update(c, "INSERT INTO " + detailTable + " VALUES (?" + ", ?".repeat(attrs.length) + ")", args);
        }
        p[3] = id;
        result(p, null);
    }

    private static void result(Object[] p, String error) {
        p[1] = error == null ? BigDecimal.ONE : BigDecimal.ZERO;
        p[2] = error;
    }

    private static ARRAY array(String type, String recType, List<Object[]> rows) {
        Datum[] d = new Datum[rows.size()];
        for (int i = 0; i < d.length; i++)
            d[i] = new STRUCT(recType, rows.get(i));
        return new ARRAY(type, d);
    }

    private static PreparedStatement prepare(Connection c, String sql, Object... args) throws SQLException {
        PreparedStatement s = c.prepareStatement(sql);
        for (int i = 0; i < args.length; i++)
            s.setObject(i + 1, args[i]);
        return s;
    }

    static void update(Connection c, String sql, Object... args) throws SQLException {
        try (PreparedStatement s = prepare(c, sql, args)) {
            s.executeUpdate();
        }
    }

    static List<Object[]> rows(Connection c, String sql, Object... args) throws SQLException {
        try (PreparedStatement s = prepare(c, sql, args); ResultSet r = s.executeQuery()) {
            List<Object[]> out = new ArrayList<>();
            int n = r.getMetaData().getColumnCount();
            while (r.next()) {
                Object[] row = new Object[n];
                for (int i = 0; i < n; i++)
                    row[i] = r.getObject(i + 1);
                out.add(row);
            }
            return out;
        }
    }
}
