// Stand-in for the SQLJ runtime's sqlj.runtime.ref.DefaultContext: a connection context wrapping a
// java.sql.Connection, with its execution context.
package sqlj.runtime.ref;

import java.sql.Connection;
import java.sql.SQLException;

import sqlj.runtime.ExecutionContext;

public class DefaultContext {
    private final Connection connection;
    private final ExecutionContext executionContext = new ExecutionContext();

    public DefaultContext(Connection connection) {
        this.connection = connection;
    }

    /** No process-wide default context is set up here. */
    public static DefaultContext getDefaultContext() {
        return null;
    }

    public Connection getConnection() {
        return connection;
    }

    public ExecutionContext getExecutionContext() {
        return executionContext;
    }

    /** Closes the context and its connection. */
    public void close() throws SQLException {
        close(true);
    }

    public void close(boolean closeConnection) throws SQLException {
        executionContext.close();
        if (closeConnection)
            connection.close();
    }
}
