/*
 * Wraps one PL/SQL function call. GET_DESC_overload2 binds four input strings and runs an
 * anonymous block that stores ITEM_ATTRIB_SQL.GET_DESC's numeric return in :1. It then copies the
 * return flag and the three IN OUT strings into a results holder. The holder's fields are set only
 * by the wrapper, so callers read them through the getters after the call.
 */
package oracle.retail.apps.rms.common.model.DbWrappers;

import java.math.BigDecimal;
import java.sql.SQLException;

import oracle.jbo.JboException;
import oracle.jbo.server.DBTransaction;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleTypes;

import sqlj.runtime.ExecutionContext;
import sqlj.runtime.ref.DefaultContext;

/**
 * Calls functions of the ITEM_ATTRIB_SQL database package on the transaction's connection.
 */
public class ITEM_ATTRIB_SQL {

    /** OUT values of GET_DESC; DEFAULT_RETURN is true when the function returned 1. */
    public static class GET_DESC_overload2_results {
        private String O_ERROR_MESSAGE;
        private String O_DESC;
        private String O_STATUS;
        /**
         * Stays false for a return of 0, null or any value other than 1.
         */
        private boolean DEFAULT_RETURN;

        public String getO_ERROR_MESSAGE() {
            return O_ERROR_MESSAGE;
        }

        public String getO_DESC() {
            return O_DESC;
        }

        public String getO_STATUS() {
            return O_STATUS;
        }

        public boolean getDEFAULT_RETURN() {
            return DEFAULT_RETURN;
        }
    }

    /** Item description and status; an SQLException becomes a JboException. */
    public static GET_DESC_overload2_results GET_DESC_overload2(DBTransaction txn, String O_ERROR_MESSAGE,
                                                                String O_DESC, String O_STATUS, String I_ITEM) {
        GET_DESC_overload2_results res = new GET_DESC_overload2_results();
        try {
            // The SQLJ context wraps the transaction's own JDBC connection, so the call runs
            // within that transaction's session.
            DefaultContext ctx = new DefaultContext(txn.createStatement(1).getConnection());
            ExecutionContext.OracleContext execCtx = ctx.getExecutionContext().getOracleContext();
            try {
                OracleCallableStatement stmt = execCtx.prepareOracleCall(ctx, "ITEM_ATTRIB_SQL.GET_DESC",
                    "BEGIN :1 := ITEM_ATTRIB_SQL.GET_DESC(:2, :3, :4, :5); END;");
                // Parameters 2 to 4 are both registered as OUT and set as IN, which makes them IN
                // OUT; parameter 5, the item, is input only.
                stmt.registerOutParameter(1, OracleTypes.NUMERIC);
                stmt.registerOutParameter(2, OracleTypes.VARCHAR);
                stmt.registerOutParameter(3, OracleTypes.VARCHAR);
                stmt.registerOutParameter(4, OracleTypes.VARCHAR);
                stmt.setString(2, O_ERROR_MESSAGE);
                stmt.setString(3, O_DESC);
                stmt.setString(4, O_STATUS);
                stmt.setString(5, I_ITEM);
                execCtx.oracleExecuteUpdate();
                // BigDecimal.equals also compares scale, so 1 counts but 1.0 does not; a null
                // return gives false.
                res.DEFAULT_RETURN = BigDecimal.ONE.equals(stmt.getBigDecimal(1));
                res.O_ERROR_MESSAGE = stmt.getString(2);
                res.O_DESC = stmt.getString(3);
                res.O_STATUS = stmt.getString(4);
            } finally {
                // Closing in finally releases the call even when the execute or a getter throws.
                execCtx.oracleClose();
            }
        } catch (SQLException e) {
            // Any SQLException, from getting the connection through reading the results, surfaces
            // as an unchecked JboException wrapping it.
            throw new JboException(e);
        }
        return res;
    }
}
