/*
 * Checks MaintainItemFlowBean against a page's bindings: an items view object behind attribute
 * bindings for the item and its ancestors, and label operations that look labels up by item number
 * or by level. initTaskFlow runs through lock, system option, model mode and session operations.
 * The tests then check the published payload, the faces messages, the page flow mode and which
 * panel boxes are open. Other tests cover touched box ids, level labels in create and existing
 * modes, task flow errors and the contextual area refresh.
 */
package oracle.retail.apps.rms.foundation.item.view.itemsetup.itemmaster.bean;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import javax.faces.application.FacesMessage;

import oracle.adf.controller.ControllerContext;
import oracle.adf.controller.TaskFlowContext;
import oracle.adf.controller.TaskFlowId;
import oracle.adf.controller.ViewPortContext;
import oracle.adf.model.binding.DCIteratorBinding;
import oracle.adf.view.rich.component.rich.fragment.RichRegion;
import oracle.jbo.JboException;
import oracle.jbo.Row;
import oracle.jbo.server.ViewObjectImpl;
import oracle.jbo.uicli.binding.JUCtrlActionBinding;
import oracle.jbo.uicli.binding.JUCtrlAttrsBinding;
import oracle.retail.apps.framework.publicui.contextualevent.RetailAppsContextualEventPayload;
import oracle.retail.apps.rms.common.model.view.SystemOptionsVORowImpl;
import oracle.retail.apps.rms.common.view.util.PageFlowMode;
import oracle.retail.apps.rms.common.view.util.RmsUIUtils;
import oracle.retail.apps.rms.foundation.item.model.common.RmsMessage;
import oracle.retail.apps.rms.foundation.item.model.common.RmsMessage.MessageType;
import oracle.retail.apps.rms.foundation.item.model.itemsetup.common.applicationmodule.ItemMasterParams;
import oracle.retail.apps.rms.foundation.item.model.itemsetup.common.applicationmodule.ItemSetupConstants;
import oracle.retail.apps.rms.foundation.item.view.FacesHost;

import org.junit.Before;
import org.junit.Test;

public class MaintainItemFlowBeanTest extends FacesHost {
    private final MaintainItemFlowBean bean = new MaintainItemFlowBean();
    private final ViewObjectImpl items = new ViewObjectImpl();
    /**
     * Labels are keyed both by item number and by level number, so both label operations read the
     * same map.
     */
    private final Map<Object, String> labels = new HashMap<>();

    @Before
    public void page() {
        bean.setItem("100");
        DCIteratorBinding it = new DCIteratorBinding(items);
        for (String a : new String[] { "Item", "ItemParent", "ItemGrandparent", "ItemLevel" }) {
            bindings.put(a, new JUCtrlAttrsBinding(it, a));
        }
        labels.put("100", "Style");
        labels.put("100-C", "Colour");
        labels.put("100-C-S", "Size");
        labels.put(1, "Style");
        labels.put(2, "Colour");
        labels.put(3, "Size");
        // Each lookup takes its key from the operation's parameter map: itemNumber for existing
        // items and itemLevel in create mode.
        op("getItemLabel", p -> labels.get(p.get("itemNumber")));
        op("getItemLabelForCreateMode", p -> labels.get(p.get("itemLevel")));
    }

    /**
     * Inserts an item 100-C-S at the given level, with parent 100-C and grandparent 100.
     */
    private void item(int level) {
        Row r = items.createRow();
        r.setAttribute("Item", "100-C-S");
        r.setAttribute("ItemParent", "100-C");
        r.setAttribute("ItemGrandparent", "100");
        r.setAttribute("ItemLevel", level);
        items.insertRow(r);
    }

    /**
     * Registers the operations initTaskFlow calls: one lock message of each type, a model mode to
     * return and a session operation that returns nothing. It then runs initTaskFlow and returns
     * the session operation so that its parameters can be checked.
     */
    private JUCtrlActionBinding init(PageFlowMode mode, String modelMode) {
        bean.setPageFlowMode(mode);
        List<RmsMessage> locks = Arrays.asList(new RmsMessage(MessageType.ERROR, "locked"),
                new RmsMessage(MessageType.WARNING, "pending"), new RmsMessage(MessageType.INFO, "note"));
        op("checkItemLocks", p -> locks);
        op("getSystemOptionRow", p -> new SystemOptionsVORowImpl());
        op("getCurrentPmMode", p -> modelMode);
        JUCtrlActionBinding prepare = op("prepareItemMasterSession", p -> null);
        bean.initTaskFlow();
        return prepare;
    }

    @Test
    public void initTaskFlowPreparesSessionAndTakesModelMode() {
        JUCtrlActionBinding prepare = init(PageFlowMode.EDIT, "VIEW");
        RetailAppsContextualEventPayload payload =
            (RetailAppsContextualEventPayload) fc.getExternalContext().getRequestMap().get("payload");
        assertEquals("TableSelectedEvent", payload.getEventName());
        assertEquals("\"Item\".\"Item\"", payload.getValueMap().get("col1"));
        assertEquals(bean.getItem(), payload.getValueMap().get("val1"));
        assertEquals(bean.getItem(), prepare.getParamsMap().get("itemId"));
        // The session is prepared with the mode set before initTaskFlow, EDIT, while the mode
        // afterwards follows the model's "VIEW".
        assertEquals("EDIT", prepare.getParamsMap().get("pmMode"));
        List<FacesMessage> msgs = fc.getMessageList();
        // Each lock message becomes a faces message of the matching severity, in the order
        // returned.
        assertEquals(Arrays.asList(FacesMessage.SEVERITY_ERROR, FacesMessage.SEVERITY_WARN, FacesMessage.SEVERITY_INFO),
                Arrays.asList(msgs.get(0).getSeverity(), msgs.get(1).getSeverity(), msgs.get(2).getSeverity()));
        assertEquals("pending", msgs.get(1).getSummary());
        assertSame(bindings.getOperationBinding("getSystemOptionRow").getResult(), bean.getSystemOptions());
        assertEquals(PageFlowMode.VIEW, bean.getPageFlowMode());
        // After this start only BOX9 is open; BOX1 to BOX8 are closed.
        for (int i = 1; i <= 9; i++) {
            assertEquals(i == 9, bean.getBoxState().get("BOX" + i));
        }
    }

    @Test
    public void initTaskFlowOpensAllBoxesInCreate() {
        // The model reports "create", and the bean stays in CREATE with all nine boxes open.
        init(PageFlowMode.CREATE, "create");
        assertEquals(PageFlowMode.CREATE, bean.getPageFlowMode());
        assertFalse(bean.getBoxState().containsValue(false));
        assertEquals(9, bean.getBoxState().size());
    }

    @Test
    public void touchedBoxesAndAllBoxes() {
        // No box has been touched yet, so the result is an empty string.
        assertEquals("", bean.getTouchedClientIds(true));
        bean.addTouchedPanelBox("pb1", true);
        bean.addTouchedPanelBox("pb2", false);
        bean.addTouchedPanelBox("pb3", true);
        // The ids are compared as sets, so the check does not depend on the order of the
        // comma-joined string.
        assertEquals(new HashSet<>(Arrays.asList("pb1", "pb3")),
                new HashSet<>(Arrays.asList(bean.getTouchedClientIds(true).split(","))));
        assertEquals("pb2", bean.getTouchedClientIds(false));
        bean.setBoxState(new HashMap<>());
        // Closing on an empty map still creates all nine entries, each false.
        bean.closeAllBoxes();
        assertEquals(9, bean.getBoxState().size());
        assertFalse(bean.getBoxState().containsValue(true));
        bean.openAllBoxes();
        assertFalse(bean.getBoxState().containsValue(false));
    }

    @Test
    public void createModeLabelsComeFromItemParams() {
        bean.setPageFlowMode(PageFlowMode.CREATE);
        // In create mode the labels come from the item parameters, with pack indicator Y and
        // transaction level LEVEL_2, rather than from a row.
        bean.setItemParams(new ItemMasterParams("Y", ItemSetupConstants.LEVEL_2));
        assertEquals(labels.get(ItemSetupConstants.LEVEL_1), bean.getItemLevel1Desc());
        assertEquals(labels.get(ItemSetupConstants.LEVEL_3), bean.getItemLevel3Desc());
        assertEquals(labels.get(ItemSetupConstants.LEVEL_2), bean.getItemLevel2Desc());
        // The create-mode lookup receives the parameters' pack indicator and transaction level.
        Map<String, Object> p = bindings.getOperationBinding("getItemLabelForCreateMode").getParamsMap();
        assertEquals("Y", p.get("packInd"));
        assertEquals(ItemSetupConstants.LEVEL_2, p.get("tranLevel"));
    }

    @Test
    public void existingLevel3ItemLabelsFromItsAncestors() {
        item(3);
        bean.setPageFlowMode(PageFlowMode.EDIT);
        Row r = items.getCurrentRow();
        // For a level 3 item, level 1 is read from the grandparent 100 (Style), level 2 from the
        // parent 100-C (Colour) and the current level from the item itself (Size).
        assertEquals(labels.get(r.getAttribute("ItemGrandparent")), bean.getItemLevel1Desc());
        assertEquals(labels.get(r.getAttribute("ItemParent")), bean.getItemLevel2Desc());
        assertEquals(labels.get(r.getAttribute("Item")), bean.getCurrentItemLevelDesc());
    }

    @Test
    public void levelOutsideRangeOrFailedLookupGivesNoLabel() {
        item(4);
        bean.setPageFlowMode(PageFlowMode.VIEW);
        // Level 4 is past the three labelled levels, so the current level label is empty.
        assertEquals("", bean.getCurrentItemLevelDesc());
        // Replaces the label operation with one that throws; the bean then returns null for the
        // level 1 label instead of passing the error on.
        op("getItemLabel", p -> {
            throw new JboException("no such item");
        });
        assertNull(bean.getItemLevel1Desc());
    }

    @Test
    public void taskFlowExceptionShownAsErrorMessage() {
        ViewPortContext port = new ViewPortContext(new TaskFlowContext(new TaskFlowId("maintain-item")));
        ControllerContext.getInstance().setCurrentViewPort(port);
        // With no exception data on the view port, no message is added.
        bean.handleMaintainItemException();
        assertFalse(fc.getMessages().hasNext());
        // The wrapping exception is passed to RmsUIUtils, and the message detail is the left part
        // of its result.
        Exception ex = new IllegalStateException("flow", new JboException("Item 100 is locked"));
        port.setExceptionData(ex);
        bean.handleMaintainItemException();
        String id = "Rms Task Flow Unhandled Error";
        FacesMessage fm = fc.getMessages(id).next();
        assertEquals(FacesMessage.SEVERITY_ERROR, fm.getSeverity());
        assertEquals(id, fm.getSummary());
        assertEquals(RmsUIUtils.getUserMessageFromThrowable(ex).getLeft(), fm.getDetail());
        // The bean also moves straight to rendering the response.
        assertTrue(fc.getRenderResponse());
    }

    @Test
    public void refreshContextualAreaRegion() {
        RichRegion region = new RichRegion();
        bean.setContextualAreaRegion(region);
        // The refresh returns null, publishes the payload for the current item again and adds the
        // region to the partial targets.
        assertNull(bean.refreshContextualAreaRegion());
        RetailAppsContextualEventPayload payload =
            (RetailAppsContextualEventPayload) fc.getExternalContext().getRequestMap().get("payload");
        assertEquals(bean.getItem(), payload.getValueMap().get("val1"));
        assertTrue(adf().getPartialTargets().contains(region));
    }
}
