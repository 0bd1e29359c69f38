package database;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.StringJoiner;

/** A fresh H2 in-memory database with the stand-in's tables, and small SQL helpers for tests. */
public class TestDatabase {
    private static int count;

    public static Connection open() throws SQLException {
        Connection c = DriverManager.getConnection("jdbc:h2:mem:test" + (++count));
        Schema.create(c);
        return c;
    }

    private static PreparedStatement prepare(Connection c, String sql, Object... args) throws SQLException {
        PreparedStatement s = c.prepareStatement(sql);
        for (int i = 0; i < args.length; i++)
            s.setObject(i + 1, args[i]);
        return s;
    }

    public static void exec(Connection c, String sql, Object... args) throws SQLException {
        try (PreparedStatement s = prepare(c, sql, args)) {
            s.executeUpdate();
        }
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
        try (PreparedStatement s = prepare(c, sql, args); ResultSet r = s.executeQuery()) {
            while (r.next()) {
                StringJoiner row = new StringJoiner("/");
                for (int i = 1; i <= r.getMetaData().getColumnCount(); i++)
                    row.add(String.valueOf(r.getObject(i)));
                rows.add(row.toString());
            }
        }
        return rows.toString();
    }
}
