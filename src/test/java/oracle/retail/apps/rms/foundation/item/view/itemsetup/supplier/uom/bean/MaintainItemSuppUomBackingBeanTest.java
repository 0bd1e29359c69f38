/*
 * Drives MaintainItemSuppUomBackingBean through its save, add, delete, cancel, close-event and
 * filter handlers against a view object seeded with three supplier UOM rows. Setup wires the bean
 * to fake bindings: the assertions expect each executed operation and the supplier menu event to
 * add their names to the shared log, and the view object adds "requery" on each query. Each test
 * can therefore assert the exact order of model calls. Popup visibility, partial targets, page
 * flow scope and the view id after navigation show the UI side of each handler.
 */
package oracle.retail.apps.rms.foundation.item.view.itemsetup.supplier.uom.bean;

import static database.TestDatabase.*;
import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import javax.faces.component.UIComponent;

import oracle.adf.model.binding.DCIteratorBinding;
import oracle.adf.view.rich.component.rich.RichPopup;
import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.event.ContextInfoEvent;
import oracle.adf.view.rich.event.DialogEvent;
import oracle.adf.view.rich.event.PopupCanceledEvent;
import oracle.adf.view.rich.event.QueryEvent;
import oracle.jbo.ValidationException;
import oracle.jbo.server.ApplicationModuleImpl;
import oracle.jbo.uicli.binding.JUCtrlSearchBinding;
import oracle.jbo.uicli.binding.JUEventBinding;
import oracle.retail.apps.framework.publicui.contextualevent.RetailAppsContextualEventPayload;
import oracle.retail.apps.framework.uicomponents.AppsPanelComponent;
import oracle.retail.apps.framework.uicomponents.AppsTableComponent;
import oracle.retail.apps.rms.foundation.item.model.itemsetup.supplier.uom.view.ItsupuomBItsupuomVOImpl;
import oracle.retail.apps.rms.foundation.item.view.FacesHost;

import org.apache.myfaces.test.mock.MockNavigationHandler;
import org.junit.Before;
import org.junit.Test;

public class MaintainItemSuppUomBackingBeanTest extends FacesHost {
    private static final String TAB = "rafContentTabIdentifier";
    /**
     * A fresh bean, view object and components are built for each test method, so popup state and
     * partial targets never carry over between tests.
     */
    private final MaintainItemSuppUomBackingBean bean = new MaintainItemSuppUomBackingBean();
    /**
     * Logging before delegating lets tests see every re-query the bean triggers, in order with the
     * operation names.
     */
    private final ItsupuomBItsupuomVOImpl vo = new ItsupuomBItsupuomVOImpl() {
        @Override
        public void executeQuery() {
            log.add("requery");
            super.executeQuery();
        }
    };
    private final RichTable table = new RichTable();
    private final AppsTableComponent appsTable = new AppsTableComponent();

    @Before
    public void page() throws Exception {
        ApplicationModuleImpl am = new ApplicationModuleImpl();
        // The twelve values read as three rows of four; the later counts bear this out: three rows
        // unfiltered, two with UOM "CS", and four after one insert.
        insert(connect(am), "item_supp_uom", 4, "100", 2000, "BX", 12, "100", 2000, "CS", 24, "100", 3000, "CS", 6);
        am.addViewObject("ItsupuomBItsupuomVO", vo);
        // The first query fills the rows; clearing the log afterwards keeps this setup "requery"
        // out of every test's expected sequence.
        vo.executeQuery();
        log.clear();
        DCIteratorBinding it = new DCIteratorBinding(vo);
        bindings.put("ItsupuomBItsupuomVOIterator", it);
        bindings.put("ItsupuomBItsupuomVOQuery", new JUCtrlSearchBinding(it));
        // The event binding only records "supplierMenuUpdate", which the save test expects right
        // after the re-query.
        bindings.put("SupplierMenuUpdateEventBinding", new JUEventBinding(e -> log.add("supplierMenuUpdate")));
        // Unlike the other operations, CreateInsert really adds a row and marks the transaction
        // dirty; the failed-commit row count and the pending-changes close test depend on both.
        op("CreateInsert", p -> {
            vo.insertRow(vo.createRow());
            bindings.getDataControl().setTransactionDirty(true);
            return null;
        });
        // These operations do nothing but are still expected in the log when the bean executes
        // them.
        for (String name : new String[] { "Commit", "Rollback", "Delete", "postChanges" }) {
            op(name, p -> null);
        }
        // Mapping the "closeContent" outcome to "/closed.xhtml" lets tests detect that the bean
        // navigated away by checking the view id.
        MockNavigationHandler nav = new MockNavigationHandler();
        nav.addDestination("closeContent", "/closed.xhtml");
        fc.getApplication().setNavigationHandler(nav);
        bean.setPopupAdd(new RichPopup());
        bean.setCancelPopup(new RichPopup());
        bean.setTableUom(table);
        bean.setAppsTable(appsTable);
        // The panel is tagged "tab2", the bean's own tab; close events carrying any other tab
        // identifier must not close it.
        AppsPanelComponent panel = new AppsPanelComponent();
        panel.getAttributes().put(TAB, "tab2");
        bean.setRetailAppsPanel(panel);
    }

    /**
     * Copies the partial targets in insertion order, as the backing set keeps it, so tests can
     * assert table before appsTable.
     */
    private List<UIComponent> partialTargets() {
        return Arrays.asList(adf().getPartialTargets().toArray(new UIComponent[0]));
    }

    /**
     * Sends a close payload tagged with the given tab and returns what the bean stored as
     * "tabIdentifier" in page flow scope.
     */
    private Object closeFromTab(String tab) {
        Map<String, Object> values = new HashMap<>();
        values.put(TAB, tab);
        bean.handleMaintainUOMCloseEvent(new RetailAppsContextualEventPayload(values, "closeEvent"));
        return adf().getPageFlowScope().get("tabIdentifier");
    }

    @Test
    public void saveCommitsRequeriesAndTellsSupplierMenu() {
        // Save returns null to stay on the page; save-and-close below must produce the same three
        // calls and then return the "closeContent" outcome.
        assertNull(bean.pbSaveAction());
        List<String> saved = Arrays.asList("Commit", "requery", "supplierMenuUpdate");
        assertEquals(saved, log);
        log.clear();
        assertEquals("closeContent", bean.pbSaveCloseBActionAction());
        assertEquals(saved, log);
    }

    @Test
    public void failedCommitKeepsEditsAndStaysOpen() {
        // Overriding Commit with a throwing operation makes both save actions fail; each must
        // return null and not navigate.
        op("Commit", p -> { throw new ValidationException("UOM value is required"); });
        bean.pbAddBActionAction();
        assertNull(bean.pbSaveCloseBActionAction());
        assertNull(bean.pbSaveAction());
        assertEquals(Arrays.asList("CreateInsert", "Commit", "Commit"), log);
        // Four rows are the three seeded plus the one inserted, so the failed commit leaves the
        // user's new row in place.
        assertEquals(4, vo.getRowCount());
    }

    @Test
    public void addOkAndAddAnother() {
        bean.pbAddBActionAction();
        assertEquals(Collections.singletonList("CreateInsert"), log);
        assertTrue(bean.getPopupAdd().isShowing());
        bean.onClickOkButtonListenr(null);
        assertFalse(bean.getPopupAdd().isShowing());
        // Closing the add popup with OK must refresh both the table and the apps table wrapper.
        assertEquals(Arrays.asList(table, appsTable), partialTargets());
        bean.onClickOKAndAddAnother(null);
        assertEquals(Arrays.asList("CreateInsert", "CreateInsert"), log);
        assertTrue(bean.getPopupAdd().isShowing());
    }

    @Test
    public void cancelAddDeletesNewRow() {
        bean.pbAddBActionAction();
        bean.onClickCancelListner(null);
        assertFalse(bean.getPopupAdd().isShowing());
        assertEquals(Arrays.asList(table, appsTable), partialTargets());
        bean.cancelPopupAdd(new PopupCanceledEvent(bean.getPopupAdd()));
        // The cancel button listener and the popup-canceled handler each issue a Delete, so both
        // appear after the single CreateInsert.
        assertEquals(Arrays.asList("CreateInsert", "Delete", "Delete"), log);
    }

    @Test
    public void deleteDialogPostsDeleteOnYesOnly() {
        // Answering no must leave the model untouched; only yes runs Delete then postChanges and
        // refreshes both tables.
        bean.listenerDialogDelete(new DialogEvent(table, DialogEvent.Outcome.no));
        assertTrue(log.isEmpty());
        bean.listenerDialogDelete(new DialogEvent(table, DialogEvent.Outcome.yes));
        assertEquals(Arrays.asList("Delete", "postChanges"), log);
        assertEquals(Arrays.asList(table, appsTable), partialTargets());
    }

    @Test
    public void deleteDialogLogsUomAndPageFlowItem() {
        MaintainItemSuppUomFlowBean flow = new MaintainItemSuppUomFlowBean();
        flow.setPmItem("100");
        adf().getPageFlowScope().put("MaintainItemSuppUomFlowBean", flow);
        Logger logger = Logger.getLogger(MaintainItemSuppUomBackingBean.class.getName());
        StringBuilder lines = new StringBuilder();
        Handler h = new Handler() {
            public void publish(LogRecord r) { lines.append(r.getMessage()).append('\n'); }
            public void flush() { }
            public void close() { }
        };
        // FINE is needed for the confirmation message to be published.
        logger.setLevel(Level.FINE);
        logger.addHandler(h);
        try {
            bean.listenerDialogDelete(new DialogEvent(table, DialogEvent.Outcome.yes));
        } finally {
            // Removing the handler and resetting the level to null in finally makes the logger
            // inherit its parent's level again, so other tests are unaffected even if the call
            // throws.
            logger.removeHandler(h);
            logger.setLevel(null);
        }
        // Builds the exact confirmation text from the current row's UOM and the page flow bean's
        // item number.
        String head = "UOM : " + vo.getCurrentRow().getAttribute("Uom") + "for Item: " + flow.getPmItem();
        assertTrue(lines.toString(), lines.indexOf(head + " - Delete operation has been confirmed") >= 0);
    }

    @Test
    public void cancelRollsBackAndCloses() {
        // The cancel action rolls back once and returns "closeContent"; the action listener below
        // must roll back and navigate by itself, ending on "/closed.xhtml".
        assertEquals("closeContent", bean.pbCancelBActionAction());
        assertEquals(Collections.singletonList("Rollback"), log);
        log.clear();
        bean.closeContentCancelActionListener(null);
        assertEquals(Collections.singletonList("Rollback"), log);
        assertEquals("/closed.xhtml", fc.getViewRoot().getViewId());
    }

    @Test
    public void closeEventFromSameTabClosesWhenNothingPending() {
        String view = fc.getViewRoot().getViewId();
        // An event from "tab1" is recorded in page flow scope but must not change the view; only
        // "tab2", the bean's own tab, navigates.
        assertEquals("tab1", closeFromTab("tab1"));
        assertEquals(view, fc.getViewRoot().getViewId());
        assertEquals("tab2", closeFromTab("tab2"));
        assertEquals("/closed.xhtml", fc.getViewRoot().getViewId());
        // With nothing pending, closing happens directly and the cancel confirmation popup stays
        // hidden.
        assertFalse(bean.getCancelPopup().isShowing());
    }

    @Test
    public void closeEventWithPendingChangesAsksFirst() {
        String view = fc.getViewRoot().getViewId();
        // The add leaves the transaction dirty, so a close from the bean's own tab must show the
        // cancel popup and keep the current view.
        bean.pbAddBActionAction();
        closeFromTab("tab1");
        assertFalse(bean.getCancelPopup().isShowing());
        closeFromTab("tab2");
        assertTrue(bean.getCancelPopup().isShowing());
        assertEquals(view, fc.getViewRoot().getViewId());
    }

    @Test
    public void filterQueryAndItemNumberPopup() {
        // Filtering on "CS" must re-query once and leave two rows; a blank filter value must bring
        // back all three.
        bean.onMaintainItemSuppUomFilterQuery(new QueryEvent(table, Collections.singletonMap("Uom", "CS")));
        assertEquals(Collections.singletonList("requery"), log);
        assertEquals(2, vo.getRowCount());
        assertEquals("CS", vo.first().getAttribute("Uom"));
        bean.onMaintainItemSuppUomFilterQuery(new QueryEvent(table, Collections.singletonMap("Uom", "")));
        assertEquals(3, vo.getRowCount());
        // The popup gets an id and is added to the view root before the bean is given it;
        // numberItemTypeListener is then expected to show it.
        RichPopup popup = new RichPopup();
        popup.setId("itemNumberPopup");
        fc.getViewRoot().getChildren().add(popup);
        bean.setViewItemNumberDetailsPopup(popup);
        bean.numberItemTypeListener(new ContextInfoEvent(table));
        assertTrue(popup.isShowing());
    }
}
