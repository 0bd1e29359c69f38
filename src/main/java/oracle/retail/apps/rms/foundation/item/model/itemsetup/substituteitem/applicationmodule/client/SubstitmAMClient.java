/*
 * Client-side proxy for the substitute item application module: every method forwards its call by
 * name through riInvokeExportedMethod. Each call passes the Java type names of its parameters and
 * an array of the argument values, then casts the returned Object to the declared return type. The
 * class keeps no state of its own.
 */
package oracle.retail.apps.rms.foundation.item.model.itemsetup.substituteitem.applicationmodule.client;

import java.math.BigDecimal;

import oracle.jbo.client.remote.ApplicationModuleImpl;
import oracle.retail.apps.rms.foundation.item.model.itemsetup.substituteitem.applicationmodule.common.SubstitmAM;

/*
 * SubstitmAM
 * Client proxy that forwards each call to the exported application module method.
 */
public class SubstitmAMClient extends ApplicationModuleImpl implements SubstitmAM {

  /**
   * Passing null for both the type-name and value arrays selects the no-argument form of the
   * exported method, which is what separates this call from the BigDecimal overload further down.
   */
  public void updateSubItem() {
    riInvokeExportedMethod(this,"updateSubItem",null,null);
  }

  public void headMirror() {
    riInvokeExportedMethod(this,"headMirror",null,null);
  }

  public void detailMirror() {
    riInvokeExportedMethod(this,"detailMirror",null,null);
  }

  /**
   * Same no-argument forwarding as above; the one-String overload below reaches a different
   * exported signature because its type-name array is non-null.
   */
  public Boolean isItemExistOnLoc() {
    return (Boolean) riInvokeExportedMethod(this,"isItemExistOnLoc",null,null);
  }

  public Boolean checkDetailRecordExists(String item, String locType, String location) {
    // The type-name strings must list the exported method's parameter types in declared order, and
    // the values array must follow the same order, since both are matched by position.
    return (Boolean) riInvokeExportedMethod(this,"checkDetailRecordExists",new String[] { "java.lang.String", "java.lang.String", "java.lang.String" },new Object[] { item,locType,location });
  }

  /**
   * The four Strings go across in the order mode, item, description, item type; the reply is cast
   * straight to String, so a null reply passes through as null.
   */
  public String SubstitmStartup(String pmMode, String pmItem, String pmItemDesc, String pmItemType) {
    return (String) riInvokeExportedMethod(this,"SubstitmStartup",new String[] { "java.lang.String", "java.lang.String", "java.lang.String", "java.lang.String" },new Object[] { pmMode,pmItem,pmItemDesc,pmItemType });
  }

  public String actionTypeInit() {
    return (String) riInvokeExportedMethod(this,"actionTypeInit",null,null);
  }

  public void addMainItem() {
    riInvokeExportedMethod(this,"addMainItem",null,null);
  }

  public void addSubItem(String actionType) {
    riInvokeExportedMethod(this,"addSubItem",new String[] { "java.lang.String" },new Object[] { actionType });
  }

  public String applyUpdateAll() {
    return (String) riInvokeExportedMethod(this,"applyUpdateAll",null,null);
  }

  public long checkSubitemdetailsExists() {
    // The reply is cast to Long and then unboxed to the primitive long, so a null reply would
    // raise a NullPointerException here rather than be returned.
    return (Long) riInvokeExportedMethod(this,"checkSubitemdetailsExists",null,null);
  }

  public void deleteEmptySubHeaders() {
    riInvokeExportedMethod(this,"deleteEmptySubHeaders",null,null);
  }

  public void deleteMainItem() {
    riInvokeExportedMethod(this,"deleteMainItem",null,null);
  }

  public void deleteSubItem() {
    riInvokeExportedMethod(this,"deleteSubItem",null,null);
  }

  public void headSelectionChanged(String item, String locType, String location) {
    riInvokeExportedMethod(this,"headSelectionChanged",new String[] { "java.lang.String", "java.lang.String", "java.lang.String" },new Object[] { item,locType,location });
  }

  public Boolean isDuplicateHead(String pItem, String pLocation) {
    return (Boolean) riInvokeExportedMethod(this,"isDuplicateHead",new String[] { "java.lang.String", "java.lang.String" },new Object[] { pItem,pLocation });
  }

  public Boolean isItemExistOnLoc(String item) {
    return (Boolean) riInvokeExportedMethod(this,"isItemExistOnLoc",new String[] { "java.lang.String" },new Object[] { item });
  }

  public void okMainItem() {
    riInvokeExportedMethod(this,"okMainItem",null,null);
  }

  public void populateAdvancedDeleteLocTypeDecode() {
    riInvokeExportedMethod(this,"populateAdvancedDeleteLocTypeDecode",null,null);
  }

  public void refreshDetailData() {
    riInvokeExportedMethod(this,"refreshDetailData",null,null);
  }

  public void refreshTableData() {
    riInvokeExportedMethod(this,"refreshTableData",null,null);
  }

  public Boolean saveForm() {
    // The Boolean is passed back as received, so callers that unbox it must handle null.
    return (Boolean) riInvokeExportedMethod(this,"saveForm",null,null);
  }

  public void setMainItemDetailCriteria() {
    riInvokeExportedMethod(this,"setMainItemDetailCriteria",null,null);
  }

  public void updateMainItem() {
    riInvokeExportedMethod(this,"updateMainItem",null,null);
  }

  public void updateSubItem(BigDecimal picPriority) {
    riInvokeExportedMethod(this,"updateSubItem",new String[] { "java.math.BigDecimal" },new Object[] { picPriority });
  }

}
