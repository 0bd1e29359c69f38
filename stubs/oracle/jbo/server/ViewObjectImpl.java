// Stand-in for the ADF framework's view object (oracle.jbo.server.ViewObjectImpl): bind variables,
// named view criteria, the where clause built from the applied criteria, and its rows. A view
// object with a SQL query (setQuery) fetches its rows over its application module's transaction;
// one without keeps the rows inserted into it.
package oracle.jbo.server;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.jbo.JboException;
import oracle.jbo.Row;
import oracle.jbo.VariableValueManager;
import oracle.jbo.ViewCriteria;
import oracle.jbo.ViewCriteriaItem;
import oracle.jbo.ViewCriteriaManager;
import oracle.jbo.ViewObject;

public class ViewObjectImpl implements ViewObject {
    private static final Pattern BIND = Pattern.compile(":([A-Za-z_][A-Za-z0-9_]*)");

    private final VariableValueManager variables = new VariableValueManager();
    private final ViewCriteriaManager criteriaManager = new ViewCriteriaManager();
    private final List<ViewCriteria> appliedCriteria = new ArrayList<>();
    private final List<Row> rows = new ArrayList<>();
    private Row currentRow;
    private String query;
    private String criteriaClause;
    private ApplicationModuleImpl applicationModule;

    void setApplicationModule(ApplicationModuleImpl applicationModule) {
        this.applicationModule = applicationModule;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public VariableValueManager ensureVariableManager() {
        return variables;
    }

    /** Named where clause params are the view object's bind variables. */
    public Object getNamedWhereClauseParam(String name) {
        return variables.getVariableValue(name);
    }

    public void setNamedWhereClauseParam(String name, Object value) {
        variables.setVariableValue(name, value);
    }

    public ViewCriteriaManager getViewCriteriaManager() {
        return criteriaManager;
    }

    /** Applies the criteria beside those already applied. */
    public void appendViewCriteria(ViewCriteria viewCriteria) {
        if (!appliedCriteria.contains(viewCriteria)) {
            appliedCriteria.add(viewCriteria);
        }
    }

    /** Applies only this criteria; null removes all. */
    public void applyViewCriteria(ViewCriteria viewCriteria) {
        appliedCriteria.clear();
        if (viewCriteria != null) {
            appliedCriteria.add(viewCriteria);
        }
    }

    /**
     * "ATTR" = :var for an item whose value is a bind variable reference, else null. The item is
     * optional: a variable with a null value gives no clause.
     */
    public String getCriteriaItemClause(ViewCriteriaItem vci) {
        Object value = vci.getValue();
        if (value instanceof String && BIND.matcher((String) value).matches()
                && bindValue(((String) value).substring(1)) != null) {
            return "\"" + vci.getName() + "\" = " + value;
        }
        return null;
    }

    /** The clause of the applied criteria that are for query; null items add nothing. */
    public String getViewCriteriaClause() {
        StringBuilder clause = new StringBuilder();
        for (ViewCriteria vc : new ArrayList<>(appliedCriteria)) {
            if (!vc.isCriteriaForQuery()) {
                continue;
            }
            for (ViewCriteriaItem item : vc.getItems()) {
                String itemClause = getCriteriaItemClause(item);
                if (itemClause != null) {
                    clause.append(clause.length() > 0 ? " AND " : "").append(itemClause);
                }
            }
        }
        return clause.length() == 0 ? null : clause.toString();
    }

    public void executeQuery() {
        criteriaClause = getViewCriteriaClause();
        executeQueryForCollection(null, bindParams(statement("*")), 0);
    }

    /**
     * params holds one {name, value} pair for each bind variable of the statement, in order. The
     * rows are fetched when there is a query; the first row becomes the current row.
     */
    protected void executeQueryForCollection(Object qc, Object[] params, int qType) {
        if (query != null) {
            rows.clear();
            rows.addAll(fetch(statement("*"), params));
        }
        currentRow = rows.isEmpty() ? null : rows.get(0);
    }

    public long getEstimatedRowCount() {
        criteriaClause = getViewCriteriaClause();
        if (query == null) {
            return rows.size();
        }
        String sql = statement("COUNT(*) AS ROW_COUNT");
        return ((Number) fetch(sql, bindParams(sql)).get(0).getAttribute("ROW_COUNT")).longValue();
    }

    public void executeEmptyRowSet() {
        rows.clear();
        currentRow = null;
    }

    public Row createRow() {
        return createViewRow();
    }

    public void insertRow(Row row) {
        rows.add(row);
        currentRow = row;
    }

    public Row first() {
        currentRow = rows.isEmpty() ? null : rows.get(0);
        return currentRow;
    }

    public Row getCurrentRow() {
        return currentRow;
    }

    public void setCurrentRow(Row row) {
        currentRow = row;
    }

    public int getRowCount() {
        return rows.size();
    }

    /** The row object for a fetched or created row; subclasses give their own row class. */
    protected ViewRowImpl createViewRow() {
        return new ViewRowImpl();
    }

    private String statement(String select) {
        String base = query == null ? "" : "SELECT " + select + " FROM (" + query + ") QRSLT";
        return criteriaClause == null ? base : base + " WHERE " + criteriaClause;
    }

    private Object[] bindParams(String sql) {
        List<Object> params = new ArrayList<>();
        Matcher m = BIND.matcher(sql);
        while (m.find()) {
            params.add(new Object[] { m.group(1), bindValue(m.group(1)) });
        }
        return params.toArray();
    }

    /** A criteria's own variables come before the view object's. */
    private Object bindValue(String name) {
        for (ViewCriteria vc : appliedCriteria) {
            if (vc.ensureVariableManager().hasVariable(name)) {
                return vc.ensureVariableManager().getVariableValue(name);
            }
        }
        return variables.getVariableValue(name);
    }

    private List<Row> fetch(String sql, Object[] params) {
        if (applicationModule == null) {
            throw new JboException("The view object belongs to no application module");
        }
        List<Row> fetched = new ArrayList<>();
        Connection conn;
        try {
            conn = applicationModule.getDBTransaction().createStatement(1).getConnection();
            try (PreparedStatement ps = conn.prepareStatement(BIND.matcher(sql).replaceAll("?"))) {
                for (int i = 0; i < params.length; i++) {
                    ps.setObject(i + 1, ((Object[]) params[i])[1]);
                }
                try (ResultSet rs = ps.executeQuery()) {
                    ResultSetMetaData md = rs.getMetaData();
                    while (rs.next()) {
                        ViewRowImpl row = createViewRow();
                        for (int c = 1; c <= md.getColumnCount(); c++) {
                            row.setAttribute(md.getColumnLabel(c), value(rs.getObject(c)));
                        }
                        fetched.add(row);
                    }
                }
            }
        } catch (SQLException e) {
            throw new JboException(e);
        }
        return fetched;
    }

    /** Whole numbers come back as BigDecimal, as a NUMBER column does. */
    private static Object value(Object o) {
        if (o instanceof Integer || o instanceof Long || o instanceof Short || o instanceof BigInteger) {
            return new BigDecimal(o.toString());
        }
        return o;
    }
}
