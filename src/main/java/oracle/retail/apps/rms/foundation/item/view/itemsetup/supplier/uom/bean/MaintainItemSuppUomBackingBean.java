/*
 * Backing bean for a page that maintains an item's supplier unit-of-measure rows through ADF
 * operation bindings and the ItsupuomBItsupuomVOIterator iterator. Adding runs CreateInsert and
 * opens popupAdd; the popup's OK hides it, OK-and-add-another inserts a further row, and Cancel
 * deletes the current row again. Deleting goes through the popupDelete confirmation, then runs
 * Delete and postChanges. Saving commits, requeries the view object and raises the
 * SupplierMenuUpdateEventBinding event, while cancel and close events roll back and return
 * closeContent. The component fields are filled by JSF through the setters and must be bound
 * before the action methods that use them run.
 */
package oracle.retail.apps.rms.foundation.item.view.itemsetup.supplier.uom.bean;

import java.util.Map;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;
import javax.faces.event.ActionListener;

import oracle.adf.model.BindingContext;
import oracle.adf.model.binding.DCIteratorBinding;
import oracle.adf.share.logging.ADFLogger;
import oracle.adf.view.rich.component.rich.RichPopup;
import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.context.AdfFacesContext;
import oracle.adf.view.rich.event.ContextInfoEvent;
import oracle.adf.view.rich.event.DialogEvent;
import oracle.adf.view.rich.event.PopupCanceledEvent;
import oracle.adf.view.rich.event.QueryEvent;
import oracle.binding.BindingContainer;
import oracle.binding.OperationBinding;
import oracle.jbo.Row;
import oracle.jbo.uicli.binding.JUEventBinding;
import oracle.retail.apps.framework.publicui.contextualevent.RetailAppsContextualEventPayload;
import oracle.retail.apps.framework.uicomponents.AppsPanelComponent;
import oracle.retail.apps.framework.uicomponents.AppsTableComponent;
import oracle.retail.apps.framework.uicomponents.util.ADFFacesUtil;
import oracle.retail.apps.rms.common.view.util.RmsUIUtils;
import oracle.retail.apps.rms.foundation.item.model.itemsetup.supplier.uom.view.ItsupuomBItsupuomVOImpl;
import oracle.retail.apps.rms.foundation.item.view.framework.RmsFoundationItemBackingBean;
import oracle.retail.apps.rms.foundation.item.view.util.ADFUtils;

public class MaintainItemSuppUomBackingBean extends RmsFoundationItemBackingBean
  {
    /**
     * Each BINDING_METHOD_ value is looked up by name through RmsUIUtils.findOperation, so it must
     * match an operation binding on the page definition.
     */
    public static final String BINDING_METHOD_CREATE_INSERT = "CreateInsert";
    public static final String BINDING_METHOD_DELETE = "Delete";
    public static final String BINDING_METHOD_COMMIT = "Commit";
    public static final String BINDING_METHOD_ROLLBACK = "Rollback";
    public static final String BINDING_METHOD_POST_CHANGES = "postChanges";
    /**
     * Navigation outcome returned by the close actions and also passed to RmsUIUtils.invokeAction
     * and showPopupOrCancel.
     */
    public static final String ACTION_CLOSECONTENT = "closeContent";
    public static final String POPUP_ADD = "popupAdd";
    private static ADFLogger _logger = ADFLogger.createADFLogger(MaintainItemSuppUomBackingBean.class);
    
    /**
     * Uses getClass(), so a subclass instance logs its own class name in the entering and exiting
     * records.
     */
    private String CLASS_NAME = this.getClass().getName();
    /**
     * Component bindings below stay null until the page binds them; the methods that call show,
     * hide or refresh on them assume they are set.
     */
    private RichPopup popupAdd;
    private RichTable tableUom;
    private RichPopup popupDelete;
    private RichPopup viewItemNumberDetailsPopup;
    private AppsTableComponent appsTable;
    private AppsPanelComponent retailAppsPanel;
    private RichPopup cancelPopup;
    
    private static final String ENTERING = "Entering";
    private static final String EXITING = "Exiting";

    /**
     * Saves Form Changes
     *
     * @return false when the commit failed; the view is then not requeried, so the edits stay
     **/
    private boolean saveForm() {
        _logger.finer(ENTERING);
        OperationBinding ob = RmsUIUtils.findOperation(BINDING_METHOD_COMMIT);
        ob.execute();
        // A non-empty error list means the commit failed; returning before the requery keeps the
        // pending rows and their error messages on screen.
        if (!ob.getErrors().isEmpty()) {
            return false;
        }
       
        // The requery reloads the rows from the database so the table shows the committed state.
        reExecuteVOQuery();
        _logger.finer(EXITING);
        return true;
    }

    /**
     * Handles User's Save and Close Action for Maintain Item Supplier UOM
     *
     */ 
    public String pbSaveCloseBActionAction() {
        _logger.finer(ENTERING);
        // A null outcome keeps the user on the page when the commit failed, and the refresh event
        // is not raised.
        if (!saveForm()) {
            return null;
        }
        // The event is raised only after a successful commit, so listeners refresh against saved
        // data.
        invokeEvent(null);
        _logger.info("All the user actions has been saved and closed.");
        _logger.finer(EXITING);
        return ACTION_CLOSECONTENT;
    }

    /**
     * Handles User's Save Action for Maintain Item Supplier UOM
     *
     */ 
    public String pbSaveAction() {
        _logger.finer(ENTERING);
        if (!saveForm()) {
            return null;
        }
        invokeEvent(null);
        _logger.info("All the user actions has been saved.");
        _logger.finer(EXITING);
        // Unlike save-and-close, null keeps the page open after a successful save.
        return null;
    }

    /**
      * Handle Bottom Up event to refresh Item Suppliers After Save Action for Maintain Item Supplier UOM.
      *
     **/
    public void invokeEvent(ActionEvent actionEvent) {
        _logger.finer(ENTERING);
        BindingContext bctx = BindingContext.getCurrent();
        BindingContainer bindings = bctx.getCurrentBindingsEntry();

        // The event binding is looked up by name in the current binding container; invoking its
        // listener publishes the event, and the callers in this bean pass a null ActionEvent.
        JUEventBinding eventBinding =
                (JUEventBinding)bindings.get("SupplierMenuUpdateEventBinding");
        ActionListener al =
            (ActionListener)eventBinding.getListener();
        al.processAction(actionEvent);
        _logger.finer(EXITING);          
    }
    /**
     * Handles creation of new Maintain Item Supplier Uoms 
     *
     */ 
    public String pbAddBActionAction() {
        _logger.finer(ENTERING);
        // CreateInsert adds a new row and makes it current, so the add popup edits that row.
        OperationBinding ob = RmsUIUtils.findOperation(BINDING_METHOD_CREATE_INSERT);
        ob.execute();
        _logger.fine("Item Supplier UOM creation has been initiated");
        popupAdd.show(new RichPopup.PopupHints());
        _logger.finer(EXITING);
        return null;
    }
    
    /**
     * Handles roll back of operations performed and Cancels Maintain Item Supplier UOM  
     *
     */ 
    public String pbCancelBActionAction() {
        _logger.finer(ENTERING);
        // Rollback discards every uncommitted change in the transaction, including rows removed by
        // postChanges, before the content is closed.
        OperationBinding ob = RmsUIUtils.findOperation(BINDING_METHOD_ROLLBACK);
        ob.execute();
        _logger.info("All the user actions has been cancelled");
        _logger.finer(EXITING);
       return ACTION_CLOSECONTENT;
    }
    
    /**
     * This is the listener method implementation for Item ContextInfo event. It displays the contextual popup.
     *
     * @param contextInfoEvent Item ContextInfo event
     **/
    public void numberItemTypeListener(ContextInfoEvent contextInfoEvent) {
        // The popup is shown on the client by its client id, resolved against the current
        // FacesContext.
        ADFFacesUtil.showPopup(getViewItemNumberDetailsPopup().getClientId(FacesContext.getCurrentInstance()));
    }
    
    //---------------GETTER SETTER METHODS------------------------------------------------------------------------
    
    public void setPopupAdd(RichPopup popupAdd) {
        this.popupAdd = popupAdd;
    }

    public RichPopup getPopupAdd() {
        return popupAdd;
    }

    public void listenerDialogAdd(DialogEvent dialogEvent) {
        // Re-renders the UOM table after the add dialog closes so it shows the rows entered in the
        // popup.
        refreshContentOfUIComponent(tableUom);
    }

    public void cancelPopupAdd(PopupCanceledEvent popupCanceledEvent) {
        _logger.finer(ENTERING);
        // Cancelling the add popup removes the row that CreateInsert made current.
        cancelChanges();
        _logger.finer(EXITING);
    }

    private void cancelChanges() {
        _logger.finer(ENTERING);
        // Delete removes whatever row is current; callers rely on that being the unsaved row just
        // created, and otherwise an existing row would be removed.
        OperationBinding ob = RmsUIUtils.findOperation(BINDING_METHOD_DELETE);
        ob.execute();
       
        refreshContentOfUIComponent(tableUom);
        refreshContentOfUIComponent(appsTable);
        _logger.finer(EXITING);
    }

    public void setTableUom(RichTable tableUom) {
        this.tableUom = tableUom;
    }

    public RichTable getTableUom() {
        return tableUom;
    }

    public void setPopupDelete(RichPopup popupDelete) {
        this.popupDelete = popupDelete;
    }

    public RichPopup getPopupDelete() {
        return popupDelete;
    }

    public void listenerDialogDelete(DialogEvent dialogEvent) {
        _logger.fine(ENTERING);
        
        // The guard skips building the message, and thus reading the current row through
        // getHeadLogData, unless fine logging is on.
        if (_logger.isFine()) {
            _logger.fine(getHeadLogData() + " - Delete operation has been initiated");
        }
       
        // Only a yes outcome deletes; any other outcome just logs the cancellation.
        if(dialogEvent.getOutcome().equals(DialogEvent.Outcome.yes)){
            
            if (_logger.isFine()) {
                _logger.fine(getHeadLogData() + " - Delete operation has been confirmed");
            }
            
            OperationBinding ob = RmsUIUtils.findOperation(BINDING_METHOD_DELETE);
            ob.execute();
            // postChanges sends the delete to the database inside the open transaction without
            // committing, so a later Rollback can still restore the row.
            ob = RmsUIUtils.findOperation(BINDING_METHOD_POST_CHANGES);
            ob.execute();
            refreshContentOfUIComponent(tableUom);
            AdfFacesContext adfFacesContext = AdfFacesContext.getCurrentInstance();
            // The apps table wrapper is re-rendered by partial page rendering so its toolbar and
            // count reflect the removed row.
            adfFacesContext.addPartialTarget(appsTable);
            
        } else {
            if (_logger.isFine()) {
                _logger.fine(getHeadLogData() + "-" + " Delete action has been cancelled.");
            }
        }
        
        _logger.fine(EXITING);
    }

    public void deleteActionEvent(ActionEvent actionEvent) {
        // Only opens the confirmation; the delete itself happens in listenerDialogDelete when the
        // user answers yes.
        popupDelete.show(new RichPopup.PopupHints());
    }
    
    /**
     * Re-Executes the VO Query in the iterator
     */
    private void reExecuteVOQuery() {
        _logger.finer(ENTERING);
        DCIteratorBinding binding = ADFUtils.findIterator("ItsupuomBItsupuomVOIterator");
        ItsupuomBItsupuomVOImpl vo = (ItsupuomBItsupuomVOImpl) binding.getViewObject();
        // executeQuery discards the cached rows and fetches them again from the database.
        vo.executeQuery();
          _logger.finer(EXITING);
    }
    
    public void setViewItemNumberDetailsPopup(RichPopup viewItemNumberDetailsPopup) {
        this.viewItemNumberDetailsPopup = viewItemNumberDetailsPopup;
    }

    @Override
    public RichPopup getViewItemNumberDetailsPopup() {
        return viewItemNumberDetailsPopup;
    }


    public void setAppsTable(AppsTableComponent appsTable) {
        this.appsTable = appsTable;
    }

    public AppsTableComponent getAppsTable() {
        return appsTable;
    }

    public void onClickOkButtonListenr(ActionEvent actionEvent) {
        _logger.finer(ENTERING);
        // The new row stays pending in the transaction; it is saved only by a later Commit.
        popupAdd.hide();
        refreshContentOfUIComponent(tableUom);
        refreshContentOfUIComponent(appsTable);
        _logger.finer(EXITING);
    }
    /**
     * Handles creation of another new Maintain Item Supplier Uoms 
     *
     */ 
    public void onClickOKAndAddAnother(ActionEvent actionEvent) {
        _logger.finer(ENTERING);
        // The row just confirmed stays pending while CreateInsert adds a fresh current row for the
        // popup to edit.
        OperationBinding ob = RmsUIUtils.findOperation(BINDING_METHOD_CREATE_INSERT);
        ob.execute();
        _logger.finer("Another Item Supplier UOM creation has been initiated");
        popupAdd.show(new RichPopup.PopupHints());
        refreshContentOfUIComponent(tableUom);
        _logger.finer(EXITING);
    }

    public void onClickCancelListner(ActionEvent actionEvent) {
        _logger.finer(ENTERING);
        _logger.info("User Clicked on 'Cancel' Button to Rollback changes");
        // The current row is deleted before the popup is hidden, so a cancelled add leaves no
        // blank row behind.
        cancelChanges();
        popupAdd.hide();
        _logger.finer(EXITING);
    }

    
    /**
     * Handle close event to cancel MaintainitemSupplierUOM
     */
     
    public void handleMaintainUOMCloseEvent(Object payload) 
    {
        // The payload must be a RetailAppsContextualEventPayload, otherwise the cast throws
        // ClassCastException.
        RetailAppsContextualEventPayload eventPayload = (RetailAppsContextualEventPayload) payload;
        Map pageFlowScope = AdfFacesContext.getCurrentInstance().getPageFlowScope();
        // The producer's content tab identifier is kept in page flow scope under tabIdentifier for
        // later navigation.
        pageFlowScope.put("tabIdentifier", eventPayload.getValueMap().get("rafContentTabIdentifier"));
        UIComponent comp = getRetailAppsPanel();
         
        // A missing panel binding counts as a different tab, so close events raised from other UI
        // shell tabs never prompt this page.
        boolean isSameTab = (comp != null) && eventPayload.isConsumerOnSameUiShellTabAsEventProducer(comp);
        if(isSameTab){
        RmsUIUtils.showPopupOrCancel(cancelPopup, ACTION_CLOSECONTENT);
      }
    }
    
   public void setRetailAppsPanel(AppsPanelComponent retailAppsPanel)
  {
    this.retailAppsPanel = retailAppsPanel;
  }

  public AppsPanelComponent getRetailAppsPanel()
  {
    return retailAppsPanel;
  }

  /**
   * Rolls back the changes and closes the content when 'Ok' is clicked in the rollback changes popup.
   * 
   * @param actionEvent
   **/
  public void closeContentCancelActionListener(ActionEvent actionEvent)
  {
    final String methodName = "closeContentCancelActionListener";
    _logger.entering(CLASS_NAME, methodName);
    _logger.info("User Clicked on 'Ok' Button to Rollback changes of Rollback Changes popup");
    OperationBinding ob = RmsUIUtils.findOperation(BINDING_METHOD_ROLLBACK);
    // Rolling back before closing ensures no uncommitted edits from this page remain in the
    // transaction after the content closes.
    ob.execute();
   
    RmsUIUtils.invokeAction(ACTION_CLOSECONTENT);
    _logger.exiting(CLASS_NAME, methodName);
  }

  public void setCancelPopup(RichPopup cancelPopup)
  {
    this.cancelPopup = cancelPopup;
  }

  public RichPopup getCancelPopup()
  {
    return cancelPopup;
  }
  
  private Row getHeadVORow()  {
      final String methodName = "getHeadVORow";
      _logger.entering(CLASS_NAME, methodName);
      // Uses the same iterator as reExecuteVOQuery; the result is null when the iterator is not
      // found or has no current row.
      DCIteratorBinding headVOIterator = ADFUtils.findIterator("ItsupuomBItsupuomVOIterator");
      Row headVO = null;
      if (null != headVOIterator) {
           headVO = headVOIterator.getCurrentRow();            
       }
      _logger.exiting(CLASS_NAME, methodName);
      return headVO;
      
    }

    private String getHeadLogData () {
        final String methodName = "getHeadLogData";
        _logger.entering(CLASS_NAME, methodName);
        String item =  (String) ADFFacesUtil.resolveExpressionValue("#{pageFlowScope.MaintainItemSuppUomFlowBean.pmItem}");
        // Needs a current row; with Uom EA and item 100045 it yields "UOM : EAfor Item: 100045",
        // with no space before "for".
        String returnStr = "UOM : "+getHeadVORow().getAttribute("Uom")+"for Item: "+item;
        _logger.exiting(CLASS_NAME, methodName);
        return returnStr;
        
    }
    public void onMaintainItemSuppUomFilterQuery(QueryEvent queryEvent) {
       // Delegates the table filter to RmsUIUtils with the iterator and the query binding
       // expression, so number-typed filter values are handled before the query runs.
       RmsUIUtils.processOracleNumberQuery(queryEvent, RmsUIUtils.findIterator("ItsupuomBItsupuomVOIterator"),"#{bindings.ItsupuomBItsupuomVOQuery.processQuery}");
    }
  
}
