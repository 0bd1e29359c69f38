/*
 * Backing bean for an ADF item-maintenance task flow. initTaskFlow drives setup through model
 * operation bindings: it opens the item session for the bound item and mode, shows lock messages,
 * loads system options and then syncs the page flow mode with the model before it chooses the
 * panel box states. Other methods read from the same bindings. The level-description getters fetch
 * and cache item labels, the panel-box methods record expand and collapse state, the exception
 * handler turns a flow exception into a Faces error, and the contextual region refresh republishes
 * the same item payload.
 */
package oracle.retail.apps.rms.foundation.item.view.itemsetup.itemmaster.bean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.faces.application.FacesMessage;
import javax.faces.context.FacesContext;

import oracle.adf.controller.ControllerContext;
import oracle.adf.controller.ViewPortContext;
import oracle.adf.model.OperationBinding;
import oracle.adf.share.logging.ADFLogger;
import oracle.adf.view.rich.component.rich.fragment.RichRegion;
import oracle.retail.apps.framework.publicui.contextualevent.RetailAppsContextualEventPayload;
import oracle.retail.apps.framework.uicomponents.util.ADFFacesUtil;
import oracle.retail.apps.rms.common.model.cfas.bean.CfasEntityKeys;
import oracle.retail.apps.rms.common.model.view.SystemOptionsVORowImpl;
import oracle.retail.apps.rms.common.view.security.accesscontrol.AbstractAccessControlFlowBean;
import oracle.retail.apps.rms.common.view.util.PageFlowMode;
import oracle.retail.apps.rms.common.view.util.Pair;
import oracle.retail.apps.rms.common.view.util.RmsUIUtils;
import oracle.retail.apps.rms.foundation.item.model.common.RmsMessage;
import oracle.retail.apps.rms.foundation.item.model.itemsetup.common.applicationmodule.ItemMasterParams;
import oracle.retail.apps.rms.foundation.item.model.itemsetup.common.applicationmodule.ItemSetupConstants;

public class MaintainItemFlowBean extends AbstractAccessControlFlowBean {
	private static ADFLogger _logger = ADFLogger.createADFLogger(MaintainItemFlowBean.class);
	private final String CLASS_NAME = MaintainItemFlowBean.class.getName();
	/**
	 * Read only in create mode by the level-description getters, for the pack indicator and the
	 * transaction level; it must be set before those getters run in create mode, or the call to
	 * getPackInd throws a NullPointerException.
	 */
	private ItemMasterParams itemParams;
	/**
	 * Must be set before initTaskFlow, because it is both the itemId sent to
	 * prepareItemMasterSession and the val1 entry of every payload built by getPayload.
	 */
	private String item;
	private String itemNumberTypeItem;
	private String currentBaseRmsTable;
	private RichRegion contextualAreaRegion;
	private CfasEntityKeys currentEntityKeys;
	private String currentEntityLabel;
	private String groupSetId;
	private SystemOptionsVORowImpl systemOptions;
	/**
	 * The level descriptions are cached here; outside create mode a null value means the label has
	 * not been fetched yet, or the last fetch failed and will be retried.
	 */
	private String itemLevel1Desc;
	private String itemLevel2Desc;
	private String itemLevel3Desc;
	private String currentItemLevelDesc;
	
	public void setCurrentBaseRmsTable(String currentBaseRmsTable) {
		this.currentBaseRmsTable = currentBaseRmsTable;
	}

	public String getCurrentBaseRmsTable() {
		return currentBaseRmsTable;
	}

	public void setCurrentEntityKeys(CfasEntityKeys currentEntityKeys) {
		this.currentEntityKeys = currentEntityKeys;
	}

	public CfasEntityKeys getCurrentEntityKeys() {
		return currentEntityKeys;
	}

	public void setCurrentEntityLabel(String currentEntityLabel) {
		this.currentEntityLabel = currentEntityLabel;
	}

	public String getCurrentEntityLabel() {
		return currentEntityLabel;
	}

	public void setGroupSetId(String groupSetId) {
		this.groupSetId = groupSetId;
	}

	public String getGroupSetId() {
		return groupSetId;
	}
	
	/**
	 * Each instance of this bean keeps its own value.
	 */
	private String nextActionForPopup = "";
	
	//holds current state for boxes
	private Map<String, Boolean> _boxState;
	//holds list of Panelboxes that are being touched and the new state 
	//that client wants to set them to
	private Map<String, Boolean> _touchedPanelBoxState;
	/**
	 * Both message texts are used only by handleMaintainItemException, the first as a log prefix
	 * and the second as the Faces message summary and client id.
	 */
	private static final String TASK_FLOW_EXCEPTION = "Exception during Task Flow Execution having name : ";
	private static final String RMS_TASK_FLOW_EXCEPTION ="Rms Task Flow Unhandled Error";
	
			
	/**
	 * Records the state the client wants to set for the given panel box.
	 * @param clientId client id of the panel box
	 * @param state requested state of the panel box
	 */
	public void addTouchedPanelBox(String clientId, boolean state) {
		if(_touchedPanelBoxState == null) 
		{
			// Created lazily, so getTouchedClientIds must treat a null map the same as an empty
			// one.
			_touchedPanelBoxState = new HashMap<String, Boolean>();
		}
		
		// A repeated clientId replaces its earlier entry, so only the last requested state per box
		// is kept; the primitive boolean is autoboxed, so no value is ever null.
		_touchedPanelBoxState.put(clientId, state);
	}
	
	/**
	 * This method returns comma separated string containing only those 
	 * clientIds whose values match with targetState
	 * @param targetState state to match
	 * @return comma separated client ids
	 */
	public String getTouchedClientIds(boolean targetState)
	{
		// For example, recorded entries {a=true, b=false, c=true} with targetState true give
		// "a,c", with the order following HashMap iteration rather than insertion.
		StringBuilder sb = new StringBuilder();
		
		if(_touchedPanelBoxState!=null && _touchedPanelBoxState.size() > 0)
		{
			for(Map.Entry<String, Boolean> entry : _touchedPanelBoxState.entrySet())
			{
				if(entry.getValue().equals(targetState))
				{
					if(sb.length() > 0)
					{
						sb.append(',');
					}
				
					sb.append(entry.getKey());
				}
			}
		}
		
		// The result is an empty string when nothing was recorded or no entry matches.
		return sb.toString();
	}
	
	public void initTaskFlow()
	{
		_logger.entering(CLASS_NAME, "initTaskFlow");
		RetailAppsContextualEventPayload payload = getPayload();
		// The payload is published as a request attribute before the model session is prepared,
		// the same way refreshContextualAreaRegion republishes it later.
		ADFFacesUtil.setRequestAttribute("payload", payload);
		prepareItemMasterSession(item, getPageFlowMode().getPageFlowModeAsString());
		checkItemLocks();
		prepareSystemOptions();
		// This runs after the session is prepared, because it may replace the page flow mode with
		// the one the model reports; the CREATE check below must see that synced mode.
		getCurrentPmMode();
		// The box map only exists after this line, so resetBoxState, openAllBoxes and
		// closeAllBoxes throw a NullPointerException before initTaskFlow unless setBoxState
		// supplied a map.
		_boxState = new HashMap<String, Boolean>(8);
		if("CREATE".equalsIgnoreCase(getPageFlowMode().getPageFlowModeAsString())) {
			resetBoxState(true);
		} else {
			resetBoxState(false);
		}
		// BOX9 is forced open in every mode; for example, in a non-create mode BOX1 to BOX8 end
		// false and BOX9 true.
		_boxState.put("BOX9", true);
		_logger.exiting(CLASS_NAME, "initTaskFlow");
	}
	
	public RetailAppsContextualEventPayload getPayload() {
		final String sourceMethod = "getPayload";
		_logger.entering(CLASS_NAME, sourceMethod);
		Map<String, Object> valueMap = new HashMap<String,Object>();
		// The column key is a quoted table and column pair, and val1 carries the current item,
		// possibly null.
		valueMap.put("col1", "\"Item\".\"Item\"");
		valueMap.put("val1", item);
		_logger.exiting(CLASS_NAME, sourceMethod);
		return new RetailAppsContextualEventPayload(valueMap, "TableSelectedEvent");
	}
	
	private void getCurrentPmMode(){
		OperationBinding oper = (OperationBinding) RmsUIUtils.findOperation("getCurrentPmMode");
		oper.execute();
		String mode = (String) oper.getResult();
		PageFlowMode pfMode = PageFlowMode.fromString(mode);
		//keep the page flow mode in sync with the mode reported by the model
		if(!mode.equalsIgnoreCase(this.getPageFlowMode().getPageFlowModeAsString())){
			this.setPageFlowMode(pfMode);
		}
	}
	
	/**
	 * Writes the same value under the nine keys BOX1 to BOX9 and leaves any other keys in the map
	 * untouched.
	 */
	public void resetBoxState(Boolean state) {
		_boxState.put("BOX1", state);
		_boxState.put("BOX2", state);
		_boxState.put("BOX3", state);
		_boxState.put("BOX4", state);
		_boxState.put("BOX5", state);
		_boxState.put("BOX6", state);
		_boxState.put("BOX7", state);
		_boxState.put("BOX8", state);
		_boxState.put("BOX9", state);
	}

	private void prepareItemMasterSession(String itemId, String pmMode) {
		_logger.entering(CLASS_NAME, "prepareItemMasterSession", new Object[]{itemId, pmMode});
		// The parameter names and values are passed as parallel arrays, so their order must match.
		RmsUIUtils.executeOperation("prepareItemMasterSession", new String [] {"itemId", "pmMode"}, new Object [] {itemId, pmMode});
		_logger.exiting(CLASS_NAME, "prepareItemMasterSession");
	}
	
	private void prepareSystemOptions() {
		_logger.entering(CLASS_NAME, "prepareSystemOptions");
		OperationBinding oper = (OperationBinding) RmsUIUtils.findOperation("getSystemOptionRow");
		oper.execute();
		systemOptions = (SystemOptionsVORowImpl) oper.getResult();
		_logger.exiting(CLASS_NAME, "prepareSystemOptions");
	}
	
	@SuppressWarnings("unchecked")
	private void checkItemLocks() {
		_logger.entering(CLASS_NAME, "checkItemLocks");		
		OperationBinding oper = (OperationBinding) RmsUIUtils.findOperation("checkItemLocks");
		oper.execute();
		List<RmsMessage> msgList = (List<RmsMessage>) oper.getResult();
		// A null or empty result adds no messages.
		if (msgList != null && !msgList.isEmpty()) {
			for (RmsMessage rmsMsg : msgList) {
				// Each model message becomes a Faces message of the same severity; types other
				// than these three are not shown.
				switch (rmsMsg.getMType()) {
				case ERROR:
					RmsUIUtils.addFacesErrorMessage(rmsMsg.getMessage());
					break;
				case WARNING:
					RmsUIUtils.addFacesWarningMessage(rmsMsg.getMessage());
					break;
				case INFO:
					RmsUIUtils.addFacesInfoMessage(rmsMsg.getMessage());
					break;
				}
			}
		}
		_logger.exiting(CLASS_NAME, "checkItemLocks");
	}

	public void setItemParams(ItemMasterParams itemParams) {
		this.itemParams = itemParams;
	}

	public ItemMasterParams getItemParams() {
		return itemParams;
	}

	public void setItem(String item) {
		this.item = item;
	}

	public String getItem() {
		return item;
	}

	public void setSystemOptions(SystemOptionsVORowImpl systemOptions) {
		this.systemOptions = systemOptions;
	}

	public SystemOptionsVORowImpl getSystemOptions() {
		return systemOptions;
	}
    
    public void setItemNumberTypeItem(String itemNumberTypeItem) {
        this.itemNumberTypeItem = itemNumberTypeItem;
    }

    public String getItemNumberTypeItem() {
        return itemNumberTypeItem;
    }

    public void setItemLevel1Desc(String itemLevel1Desc) {
        this.itemLevel1Desc = itemLevel1Desc;
    }
    
    /**
     * Both box actions return an empty outcome string after updating the shared map that
     * getBoxState exposes.
     */
    public String closeAllBoxes() {
		resetBoxState(false);
        return "";
	}
	
	public String openAllBoxes() {
		resetBoxState(true);
        return "";
	}


	/**
	 * Replaces the whole map, including the one built in initTaskFlow.
	 */
	public void setBoxState(Map<String, Boolean> _boxState) {
		this._boxState = _boxState;
	}

	public Map<String, Boolean> getBoxState() {
		return _boxState;
	}

    /**
     * In create mode the label is fetched from the model on every call, using the pack indicator,
     * the transaction level and level 1. In other modes it is fetched once, from the level-1
     * ancestor of the bound item: level 1 uses Item, level 2 uses ItemParent and level 3 uses
     * ItemGrandparent.
     */
    public String getItemLevel1Desc() {
    	String level1ItemNumber = "";
    	String itemLevelDesc = "";
    	oracle.binding.OperationBinding ob = null;
    	if(getPageFlowMode().isCreateMode()) {
    		ItemMasterParams params = getItemParams();
    		String packInd = params.getPackInd();
    		Integer tranLevel = params.getTransactionLevel();
    		Integer currentItemLevel = ItemSetupConstants.LEVEL_1;
    		ob = RmsUIUtils.findOperation("getItemLabelForCreateMode");
    		ob.getParamsMap().put("packInd", packInd);
		  	ob.getParamsMap().put("itemLevel", currentItemLevel);
		  	ob.getParamsMap().put("tranLevel", tranLevel);
		  	ob.execute();
		  	// When the operation reports errors or returns null, the field keeps its previous
		  	// value, which may be null, so a later call outside create mode tries again.
		  	if (ob.getErrors().size() == 0 && ob.getResult() != null) {
		  		itemLevelDesc = ob.getResult().toString();
		  		setItemLevel1Desc(itemLevelDesc);
		  	}
    	} else if(itemLevel1Desc == null) {
    		Integer currentItemLevel = (Integer) RmsUIUtils.findAttributeBinding("ItemLevel").getInputValue();
    		if(currentItemLevel != null) {
		  		if(currentItemLevel.equals(ItemSetupConstants.LEVEL_1)) {
		  			level1ItemNumber = (String) RmsUIUtils.findAttributeBinding("Item").getInputValue();
		  		} else if(currentItemLevel.equals(ItemSetupConstants.LEVEL_2)) {
		  			level1ItemNumber = (String) RmsUIUtils.findAttributeBinding("ItemParent").getInputValue();
		  		} else if(currentItemLevel.equals(ItemSetupConstants.LEVEL_3)) {
		  			level1ItemNumber = (String) RmsUIUtils.findAttributeBinding("ItemGrandparent").getInputValue();
		  		}
    		}
		  	// If ItemLevel is null or not 1 to 3, getItemLabel is still called, with an empty item
		  	// number.
		  	ob = RmsUIUtils.findOperation("getItemLabel");
		  	ob.getParamsMap().put("itemNumber", level1ItemNumber);
		  	ob.execute();
		  	if (ob.getErrors().size() == 0 && ob.getResult() != null) {
		  		itemLevelDesc = ob.getResult().toString();
		  		setItemLevel1Desc(itemLevelDesc);
		  	}
    	}
    	
        return itemLevel1Desc;
    }
    
    public void setItemLevel2Desc(String itemLevel2Desc) {
        this.itemLevel2Desc = itemLevel2Desc;
    }

    /**
     * Works like getItemLevel1Desc with level 2. Outside create mode, a level 2 item uses its own
     * number and a level 3 item uses ItemParent; a level 1 item has no level-2 ancestor, so an
     * empty number is sent.
     */
    public String getItemLevel2Desc() {
    	String level2ItemNumber = "";
    	String itemLevelDesc = "";
    	oracle.binding.OperationBinding ob = null;
    	if(getPageFlowMode().isCreateMode()) {
    		ItemMasterParams params = getItemParams();
    		String packInd = params.getPackInd();
    		Integer tranLevel = params.getTransactionLevel();
    		Integer currentItemLevel = ItemSetupConstants.LEVEL_2;
    		ob = RmsUIUtils.findOperation("getItemLabelForCreateMode");
    		ob.getParamsMap().put("packInd", packInd);
		  	ob.getParamsMap().put("itemLevel", currentItemLevel);
		  	ob.getParamsMap().put("tranLevel", tranLevel);
		  	ob.execute();
		  	if (ob.getErrors().size() == 0 && ob.getResult() != null) {
		  		itemLevelDesc = ob.getResult().toString();
		  		setItemLevel2Desc(itemLevelDesc);
		  	}
    	} else if(itemLevel2Desc == null) {
    		Integer currentItemLevel = (Integer) RmsUIUtils.findAttributeBinding("ItemLevel").getInputValue();
    		if(currentItemLevel != null) {
		  		if(currentItemLevel.equals(ItemSetupConstants.LEVEL_2)) {
		  			level2ItemNumber = (String) RmsUIUtils.findAttributeBinding("Item").getInputValue();
		  		} else if(currentItemLevel.equals(ItemSetupConstants.LEVEL_3)) {
		  			level2ItemNumber = (String) RmsUIUtils.findAttributeBinding("ItemParent").getInputValue();
		  		}
    		}
		  	ob = RmsUIUtils.findOperation("getItemLabel");
		  	ob.getParamsMap().put("itemNumber", level2ItemNumber);
		  	ob.execute();
		  	if (ob.getErrors().size() == 0 && ob.getResult() != null) {
		  		itemLevelDesc = ob.getResult().toString();
		  		setItemLevel2Desc(itemLevelDesc);
		  	}
    	}
        return itemLevel2Desc;
    }
    
    public void setItemLevel3Desc(String itemLevel3Desc) {
        this.itemLevel3Desc = itemLevel3Desc;
    }

    /**
     * Works like getItemLevel1Desc with level 3; outside create mode only a level 3 item supplies
     * a number (its own), and every other level sends an empty string.
     */
    public String getItemLevel3Desc() {
    	String level3ItemNumber = "";
    	String itemLevelDesc = "";
    	oracle.binding.OperationBinding ob = null;
    	if(getPageFlowMode().isCreateMode()) {
    		ItemMasterParams params = getItemParams();
    		String packInd = params.getPackInd();
    		Integer tranLevel = params.getTransactionLevel();
    		Integer currentItemLevel = ItemSetupConstants.LEVEL_3;
    		ob = RmsUIUtils.findOperation("getItemLabelForCreateMode");
    		ob.getParamsMap().put("packInd", packInd);
		  	ob.getParamsMap().put("itemLevel", currentItemLevel);
		  	ob.getParamsMap().put("tranLevel", tranLevel);
		  	ob.execute();
		  	if (ob.getErrors().size() == 0 && ob.getResult() != null) {
		  		itemLevelDesc = ob.getResult().toString();
		  		setItemLevel3Desc(itemLevelDesc);
		  	}
    	} else if(itemLevel3Desc == null) {
    		Integer currentItemLevel = (Integer) RmsUIUtils.findAttributeBinding("ItemLevel").getInputValue();
    		if(currentItemLevel != null) {
		  		if(currentItemLevel.equals(ItemSetupConstants.LEVEL_3)) {
		  			level3ItemNumber = (String) RmsUIUtils.findAttributeBinding("Item").getInputValue();
		  		}
    		}
		  	ob = RmsUIUtils.findOperation("getItemLabel");
		  	ob.getParamsMap().put("itemNumber", level3ItemNumber);
		  	ob.execute();
		  	if (ob.getErrors().size() == 0 && ob.getResult() != null) {
		  		itemLevelDesc = ob.getResult().toString();
		  		setItemLevel3Desc(itemLevelDesc);
		  	}
    	}
        return itemLevel3Desc;
    }
    
    public void setCurrentItemLevelDesc(String currentItemLevelDesc) {
        this.currentItemLevelDesc = currentItemLevelDesc;
    }

    /**
     * Resolved once and cached in every mode, unlike the per-level getters. ItemLevel 2, for
     * example, copies getItemLevel2Desc, and a value outside 1 to 3 caches an empty string. A null
     * ItemLevel leaves the field null, so the lookup repeats on the next call.
     */
    public String getCurrentItemLevelDesc() {
    	if(currentItemLevelDesc == null) {
    		Integer currentItemLevel = (Integer) RmsUIUtils.findAttributeBinding("ItemLevel").getInputValue();
    		if(currentItemLevel != null) {
		  		switch (currentItemLevel) {
                case 1:
                	setCurrentItemLevelDesc(getItemLevel1Desc());
                    break;
                case 2:
                	setCurrentItemLevelDesc(getItemLevel2Desc());
                    break;
                case 3:
                	setCurrentItemLevelDesc(getItemLevel3Desc());
                    break;
                default:
                	setCurrentItemLevelDesc("");
                    break;
                }
    		}
    	}
    	return currentItemLevelDesc;
    }
    
    public void setNextActionForPopup(String nextActionForPopup) {
		
		this.nextActionForPopup = nextActionForPopup;
	}

	public String getNextActionForPopup() {
		return nextActionForPopup;
	}

	//handling the exception to properly display error on any UI page 	
	public void handleMaintainItemException() {
		  ControllerContext context = ControllerContext.getInstance();  
		  ViewPortContext currentViewPort = context.getCurrentViewPort();
		  //first check if exception is present or not 
		  if(currentViewPort.isExceptionPresent()) {
		     // The log entry names the local task flow id and carries the exception itself, so the
		     // full cause is kept in the log while the user sees the converted text.
		     _logger.severe(TASK_FLOW_EXCEPTION + currentViewPort.getTaskFlowContext().getTaskFlowId().getLocalTaskFlowId() , 
		    		 currentViewPort.getExceptionData());
			    FacesContext fctx = FacesContext.getCurrentInstance();
				// The left side of the pair is the user-facing text shown as the message detail.
				Pair<String, Boolean> pair = RmsUIUtils.getUserMessageFromThrowable(currentViewPort.getExceptionData());
				if (pair.getRight()) {
				} 
				FacesMessage fm = new FacesMessage(FacesMessage.SEVERITY_ERROR,RMS_TASK_FLOW_EXCEPTION,pair.getLeft()) ;
				// The message is keyed by the summary text rather than by a component client id.
				fctx.addMessage(RMS_TASK_FLOW_EXCEPTION, fm);
				    // Asks JSF to skip straight to rendering, so the page shows the error instead
				    // of continuing the lifecycle.
				    fctx.renderResponse();
		   }
	}

	public void setContextualAreaRegion(RichRegion contextualAreaRegion) {
		this.contextualAreaRegion = contextualAreaRegion;
	}

	public RichRegion getContextualAreaRegion() {
		return contextualAreaRegion;
	}
	
	/**
	 * Does nothing unless the region was bound. The payload is rebuilt from the current item
	 * before the refresh, so the region receives the latest item, and the null return keeps the
	 * user on the same view.
	 */
	public String refreshContextualAreaRegion() {
		_logger.fine("Entry");
		if (contextualAreaRegion != null) {
			RetailAppsContextualEventPayload payload = getPayload();
			ADFFacesUtil.setRequestAttribute("payload", payload);
			contextualAreaRegion.refresh(FacesContext.getCurrentInstance());
		}
		
		return null;
	}
}
