// Stand-in for the ADF framework's database transaction (oracle.jbo.server.DBTransaction): one
// JDBC connection, opened by connect.
package oracle.jbo.server;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;

import oracle.jbo.JboException;

public class DBTransaction {
    private Connection connection;
    private String userName;

    public void connect(String url, String user, String password) {
        try {
            connection = DriverManager.getConnection(url, user, password);
            userName = user;
        } catch (SQLException e) {
            throw new JboException(e);
        }
    }

    /** A plain statement on the transaction's connection; the prefetch size is not used. */
    public Statement createStatement(int noRowsPrefetch) {
        if (connection == null) {
            throw new JboException("The transaction is not connected");
        }
        try {
            return connection.createStatement();
        } catch (SQLException e) {
            throw new JboException(e);
        }
    }

    String getUserName() {
        return userName;
    }
}
