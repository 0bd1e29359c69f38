/*
 * Lists item induction errors for one process, with the item description from item_master next to
 * each error. The constructor sets the query and defines a criteria that filters ProcessId by the
 * bind variable ProcessIdBind. executeViewCriteria later fetches that criteria by name, binds the
 * process id, applies it and runs the query. Because the join is a LEFT JOIN, an error whose item
 * has no item_master row still appears, with a null ItemDesc.
 */
package oracle.retail.apps.rms.foundation.item.model.induction.issues.item;

import java.math.BigDecimal;
import java.security.SecureRandom;

import oracle.jbo.VariableValueManager;
import oracle.jbo.ViewCriteria;
import oracle.jbo.ViewCriteriaManager;
import oracle.jbo.domain.Number;
import oracle.retail.apps.rms.foundation.item.model.common.RmsFoundationItemViewObjectImpl;
import oracle.retail.apps.rms.foundation.item.model.induction.issues.item.common.ItemErrorListVO;

public class ItemErrorListVOImpl extends RmsFoundationItemViewObjectImpl
  implements ItemErrorListVO
  {
    /**This is the default constructor.
     */
    public ItemErrorListVOImpl()
      {
        // The quoted aliases set the attribute names that rows expose. The companion row class
        // reads ErrorMsg, ErrorSeq, Item, ItemDesc, Supplier and CountryId by these exact names.
        setQuery("SELECT e.process_id AS \"ProcessId\", e.error_seq AS \"ErrorSeq\", e.error_msg AS \"ErrorMsg\","
                 + " e.item AS \"Item\", im.item_desc AS \"ItemDesc\", e.supplier AS \"Supplier\","
                 + " e.country_id AS \"CountryId\""
                 + " FROM item_induction_error e LEFT JOIN item_master im ON im.item = e.item");
        // The criteria name and bind name must match the strings used in executeViewCriteria, or
        // its lookup by name finds nothing.
        defineViewCriteria("ViewItemIssueCriteria", "ProcessId", "ProcessIdBind");
      }

    /**
     * Returns the variable value for ProcessIdBind.
     * @return variable value for ProcessIdBind
     */
    public BigDecimal getProcessIdBind()
      {
        // The cast needs a BigDecimal or null in the variable; any other stored type throws
        // ClassCastException.
        return (BigDecimal)ensureVariableManager().getVariableValue("ProcessIdBind");
      }

    /**
     * Sets <code>value</code> for variable ProcessIdBind.
     * @param value value to bind as ProcessIdBind
     */
    public void setProcessIdBind(BigDecimal value)
      {
        // This writes the view object's variable manager. executeViewCriteria writes the manager
        // obtained from the criteria instead.
        ensureVariableManager().setVariableValue("ProcessIdBind",
                                                 value);
      }

    /**
     * Executes view criteria by passing the matchEl.
     * @param matchEl process id bound to ProcessIdBind
     */
    @Override
    public void executeViewCriteria(BigDecimal matchEl)
      {
        ViewCriteriaManager vcm = getViewCriteriaManager();
        ViewCriteria vc = vcm.getViewCriteria("ViewItemIssueCriteria");
        // The bind is set on the criteria's variable manager before the criteria is applied, so
        // the ProcessId filter has its value when the query runs.
        VariableValueManager manager = vc.ensureVariableManager();
        manager.setVariableValue("ProcessIdBind",
                                 matchEl);
        // The criteria is appended before executeQuery, so this call returns only the error rows
        // of matchEl.
        this.appendViewCriteria(vc);
        this.executeQuery();
      }

    public Number getRandomeRowNum()
      {
        // A new SecureRandom is built on each call, and nextInt covers the full int range, so the
        // result can be negative, e.g. -7 as well as 7.
        SecureRandom randomNo = new SecureRandom();
        return new Number(randomNo.nextInt());
      }
  }
