/*
 * Lists the operations of the substitute item application module that a client may invoke; the
 * client proxy implements this type and forwards each call to the module by method name and
 * parameter types.
 */
package oracle.retail.apps.rms.foundation.item.model.itemsetup.substituteitem.applicationmodule.common;

import java.math.BigDecimal;

import oracle.jbo.ApplicationModule;

/*
 * SubstitmAM
 */
public interface SubstitmAM extends ApplicationModule {

  void deleteEmptySubHeaders();

  Boolean saveForm();

  void deleteMainItem();

  void deleteSubItem();

  void addMainItem();

  void updateMainItem();

  void refreshTableData();

  String actionTypeInit();

  void addSubItem(String actionType);

  void okMainItem();

  void setMainItemDetailCriteria();

  void populateAdvancedDeleteLocTypeDecode();

  void headSelectionChanged(String item, String locType, String location);

  void refreshDetailData();

  void updateSubItem(BigDecimal picPriority);

  Boolean isItemExistOnLoc(String item);

  Boolean isDuplicateHead(String pItem, String pLocation);

  String SubstitmStartup(String pmMode, String pmItem, String pmItemDesc, String pmItemType);

  String applyUpdateAll();

  /**
   * Declared with a primitive long return, so an implementation cannot report an absent value.
   */
  long checkSubitemdetailsExists();

}
