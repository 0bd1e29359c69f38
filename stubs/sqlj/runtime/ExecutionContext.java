// Stand-in for the SQLJ runtime's sqlj.runtime.ExecutionContext: the execution context of a
// connection context; its OracleContext prepares the stored function call and runs it.
package sqlj.runtime;

import java.sql.SQLException;

import oracle.jdbc.OracleCallableStatement;
import sqlj.runtime.ref.DefaultContext;

public class ExecutionContext {
    private final OracleContext oracleContext = new OracleContext();

    public OracleContext getOracleContext() {
        return oracleContext;
    }

    public static OracleContext raiseNullExecCtx() throws SQLException {
        throw new SQLException("Execution context is null");
    }

    /** Drops the statement in use. */
    public void close() throws SQLException {
        oracleContext.oracleClose();
    }

    public static class OracleContext {
        private OracleCallableStatement statement;

        /** A fresh statement on the context's connection for each call; the key is not used. */
        public OracleCallableStatement prepareOracleCall(DefaultContext ctx, String key, String sql)
                throws SQLException {
            statement = new OracleCallableStatement(ctx.getConnection(), sql);
            return statement;
        }

        public boolean isNew() {
            return true;
        }

        public void oracleExecuteUpdate() throws SQLException {
            if (statement == null)
                throw new SQLException("No statement prepared");
            statement.execute();
        }

        public void oracleClose() {
            statement = null;
        }
    }
}
