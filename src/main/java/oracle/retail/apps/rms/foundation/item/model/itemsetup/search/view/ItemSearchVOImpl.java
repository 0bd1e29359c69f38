package oracle.retail.apps.rms.foundation.item.model.itemsetup.search.view;

import oracle.jbo.ViewCriteriaItem;
import oracle.retail.apps.rms.foundation.item.model.common.RmsFoundationItemViewObjectImpl;
import oracle.retail.apps.rms.foundation.item.model.itemsetup.search.view.common.ItemSearchVO;

/**
 * ViewObject for entity ItemSearchVO.
 * Used for searching for Items.
 */
public class ItemSearchVOImpl extends RmsFoundationItemViewObjectImpl implements ItemSearchVO
{
    /**
     * This is the default constructor.
     */
    public ItemSearchVOImpl()
    {
        setQuery("SELECT im.item AS \"Item\", im.item_desc AS \"ItemDesc\", im.item_level AS \"ItemLevel\","
            + " im.tran_level AS \"TranLevel\", im.status AS \"Status\", im.item_type AS \"ItemType\","
            + " im.dept AS \"Dept\", im.class AS \"Class\", im.subclass AS \"Subclass\","
            + " s.supplier AS \"Supplier\", s.vpn AS \"Vpn\""
            + " FROM item_master im LEFT JOIN item_supplier s ON s.item = im.item"
            + " WHERE CAST(:bindSupp AS NUMERIC(10)) IS NULL OR s.supplier = :bindSupp");
        defineViewCriteria("ItemSearchVOCriteria", "Item", "bindItem", "ItemDesc", "bindItemDesc",
                           "TranLevel", "bindTranLevel", "ItemLevel", "bindItemLevel", "Status", "bindStatus",
                           "ItemType", "bindItemType", "Vpn", "bindVPN", "Dept", "bindDept", "Class", "bindClass",
                           "Subclass", "bindSubclass", "Supplier", "bindSupp");
    }

    /**
     * Gets bindItem A bind variable - for the item.
     *
     * @return bindItem field value
     */
    public String getbindItem()
    {
        return (String) ensureVariableManager().getVariableValue("bindItem");
    }

    /**
     * Sets bindItem A bind variable - for the item.
     *
     * @param value value to set the bindItem field
     */
    public void setbindItem(String value)
    {
        ensureVariableManager().setVariableValue("bindItem", value);
    }

    /**
     * Gets bindItemDesc A bind variable - for the item description.
     *
     * @return bindItemDesc field value
     */
    public String getbindItemDesc()
    {
        return (String) ensureVariableManager().getVariableValue("bindItemDesc");
    }

    /**
     * Sets bindItemDesc A bind variable - for the item description.
     *
     * @param value value to set the bindItemDesc field
     */
    public void setbindItemDesc(String value)
    {
        ensureVariableManager().setVariableValue("bindItemDesc", value);
    }

    /**
     * Gets bindTranLevel A bind variable -  for the tran level.
     *
     * @return bindTranLevel field value
     */
    public String getbindTranLevel()
    {
        return (String) ensureVariableManager().getVariableValue("bindTranLevel");
    }

    /**
     * Sets bindTranLevel A bind variable -  for the tran level.
     *
     * @param value value to set the bindTranLevel field
     */
    public void setbindTranLevel(String value)
    {
        ensureVariableManager().setVariableValue("bindTranLevel", value);
    }

    /**
     * Gets bindItemLevel A bind variable -  for the item level.
     *
     * @return bindItemLevel field value
     */
    public String getbindItemLevel()
    {
        return (String) ensureVariableManager().getVariableValue("bindItemLevel");
    }

    /**
     * Sets bindItemLevel A bind variable -  for the item level.
     *
     * @param value value to set the bindItemLevel field
     */
    public void setbindItemLevel(String value)
    {
        ensureVariableManager().setVariableValue("bindItemLevel", value);
    }

    /**
     * Gets bindStatus A bind variable - for the status.
     *
     * @return bindStatus field value
     */
    public String getbindStatus()
    {
        return (String) ensureVariableManager().getVariableValue("bindStatus");
    }

    /**
     * Sets bindStatus A bind variable - for the status.
     *
     * @param value value to set the bindStatus field
     */
    public void setbindStatus(String value)
    {
        ensureVariableManager().setVariableValue("bindStatus", value);
    }

    /**
     * Gets bindItemType A bind variable - for the item type.
     *
     * @return bindItemType field value
     */
    public String getbindItemType()
    {
        return (String) ensureVariableManager().getVariableValue("bindItemType");
    }

    /**
     * Sets bindItemType A bind variable - for the item type.
     *
     * @param value value to set the bindItemType field
     */
    public void setbindItemType(String value)
    {
        ensureVariableManager().setVariableValue("bindItemType", value);
    }

    /**
     * Gets bindVPN A bind variable - for the vendor product number.
     *
     * @return bindVPN field value
     */
    public String getbindVPN()
    {
        return (String) ensureVariableManager().getVariableValue("bindVPN");
    }

    /**
     * Sets bindVPN A bind variable - for the vendor product number.
     *
     * @param value value to set the bindVPN field
     */
    public void setbindVPN(String value)
    {
        ensureVariableManager().setVariableValue("bindVPN", value);
    }

    /**
     * Gets bindDept A bind variable - for the item dept.
     *
     * @return bindDept field value
     */
    public String getbindDept()
    {
        return (String) ensureVariableManager().getVariableValue("bindDept");
    }

    /**
     * Sets bindDept A bind variable - for the item dept.
     *
     * @param value value to set the bindDept field
     */
    public void setbindDept(String value)
    {
        ensureVariableManager().setVariableValue("bindDept", value);
    }

    /**
     * Gets bindClass A bind variable - for the class.
     *
     * @return bindClass field value
     */
    public String getbindClass()
    {
        return (String) ensureVariableManager().getVariableValue("bindClass");
    }

    /**
     * Sets bindClass A bind variable - for the class.
     *
     * @param value value to set the bindClass field
     */
    public void setbindClass(String value)
    {
        ensureVariableManager().setVariableValue("bindClass", value);
    }

    /**
     * Gets bindSubclass A bind variable - for the sub class.
     *
     * @return bindSubclass field value
     */
    public String getbindSubclass()
    {
        return (String) ensureVariableManager().getVariableValue("bindSubclass");
    }

    /**
     * Sets bindSubclass A bind variable - for the subclass.
     *
     * @param value value to set the bindSubclass field
     */
    public void setbindSubclass(String value)
    {
        ensureVariableManager().setVariableValue("bindSubclass", value);
    }

    /**
     * Adjusts the Item and Supplier criteria of ItemSearchVOCriteria.
     * @param vci the view criteria item
     * @return the criteria clause, or null for the Supplier criterion
     */
    public String getCriteriaItemClause(ViewCriteriaItem vci)
    {
        // The parent clause is computed first and returned unchanged for every criterion except
        // Supplier.
        String criteriaItemClause = super.getCriteriaItemClause(vci);
        //only adjust ItemSearchVOCriteria, not queries from lists, etc.
        if (vci.getViewCriteria().getName().contains("ItemSearchVOCriteria") && 
          vci.getViewCriteria().isCriteriaForQuery())
        {
            // Only a non-null item value is trimmed. Trailing spaces, tabs and newlines are
            // removed but leading ones are kept, so "A100  " is bound as "A100".
            if (vci.getName().equalsIgnoreCase("Item") && getbindItem() != null)
            {
                // strip trailing whitespace from the item bind value
                ensureVariableManager().setVariableValue("bindItem", getbindItem().replaceAll("\\s+$", ""));
            }
            else if (vci.getName().equalsIgnoreCase("Supplier"))
            {
                // move the supplier site value into the numeric supplier bind variable
                String supplierAndSite = getbindSupplierSite();
                // Long.parseLong throws NumberFormatException for a non-numeric site value such as
                // "12A", so the site bind must hold digits only. For example, "1001" becomes
                // 1001L.
                setbindSupp(supplierAndSite == null ? null : Long.parseLong(supplierAndSite));
                // Clearing the string bind keeps it out of the query. It is put back from bindSupp
                // after the query or the row count.
                setbindSupplierSite(null);
                // No clause is returned for the Supplier criterion, so it adds nothing to the
                // where clause built here.
                return null;
            }
        }

        return criteriaItemClause;
    }

    /**
     * Restores the supplier site parameter from the supplier bind variable after the query.
     */
    protected void executeQueryForCollection(Object o, Object[] params, int qType)
    {
        // The query runs with bindSupplierSite cleared, and only afterwards is it refilled from
        // bindSupp. The round trip goes through Long, so "0012" comes back as "12".
        super.executeQueryForCollection(o, params, qType);
        if (getbindSupp() != null)
        {
            setbindSupplierSite(getbindSupp().toString());
        }
    }
    
    @Override
    public long getEstimatedRowCount()
    {
      //restore the 'supplier site' parameter from the supplier bind variable after counting
      long estimatedRowCount = super.getEstimatedRowCount();
      // The site string is also restored after counting, in case building the criteria for the
      // count cleared it.
      if (getbindSupp() != null)
      {
        setbindSupplierSite(getbindSupp().toString());
      }
      return estimatedRowCount;
    }

    public void resetItemSearchResults()
    {
        // Empties the row set without running the query.
        this.executeEmptyRowSet();
    }

    /**
     * The supplier binds are read and written as named where clause params, unlike the other
     * binds, which go through the variable manager.
     */
    public Long getbindSupp()
    {
        return (Long) getNamedWhereClauseParam("bindSupp");
    }

    public void setbindSupp(Long value)
    {
        setNamedWhereClauseParam("bindSupp", value);
    }

    public String getbindSupplierSite()
    {
        return (String) getNamedWhereClauseParam("bindSupplierSite");
    }

  public void setbindSupplierSite(String value)
  {
    setNamedWhereClauseParam("bindSupplierSite", value);
  }

}
