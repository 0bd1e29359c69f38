package database;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.StringJoiner;

import oracle.jbo.server.ApplicationModuleImpl;

/** A fresh H2 in-memory database with the stand-in's tables, and small SQL helpers for tests. */
public class TestDatabase {
    private static int count;
    /** item_master with the columns of an item's place in its hierarchy. */
    public static final String ITEM_HIERARCHY = "item_master (item, item_parent, item_grandparent, item_desc, status)";

    public static Connection open() throws SQLException {
        Connection c = DriverManager.getConnection("jdbc:h2:mem:test" + (++count));
        Schema.create(c);
        return c;
    }

    /** Connects the application module as user BUYER to a fresh database with the stand-in's tables. */
    public static Connection connect(ApplicationModuleImpl am) throws SQLException {
        am.getDBTransaction().connect("jdbc:h2:mem:test" + (++count), "BUYER", "");
        Connection c = am.getDBTransaction().createStatement(1).getConnection();
        Schema.create(c);
        return c;
    }

    public static void exec(Connection c, String sql, Object... args) throws SQLException {
        StoredFunctions.update(c, sql, args);
    }

    /** Inserts the values into the table, width values a row. */
    public static void insert(Connection c, String table, int width, Object... values) throws SQLException {
        for (int i = 0; i < values.length; i += width)
            exec(c, "INSERT INTO " + table + " VALUES (?" + ", ?".repeat(width - 1) + ")",
                 java.util.Arrays.copyOfRange(values, i, i + width));
    }

    /** The rows as "a/b,c/d". */
    public static String query(Connection c, String sql, Object... args) throws SQLException {
        StringJoiner rows = new StringJoiner(",");
        for (Object[] row : StoredFunctions.rows(c, sql, args)) {
            StringJoiner cols = new StringJoiner("/");
            for (Object col : row)
                cols.add(String.valueOf(col));
            rows.add(cols.toString());
        }
        return rows.toString();
    }
}
