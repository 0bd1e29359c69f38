/*
 * Pushes supplier-country changes for an item into future cost processing in the database. Each of
 * the two entry points first reads the item's status through ITEM_ATTRIB_SQL and goes on only when
 * it matches "A". It then fetches the item's item-locations through CostEventLogSql and builds one
 * record per location, carrying the supplier and origin country from the current ItemsuppctryVO
 * row. That collection is passed to a FutureCostEventSql wrapper. One-element arrays act as output
 * parameters, and any return code other than one is passed to the application module's
 * raiseValidationException.
 */
package oracle.retail.apps.rms.foundation.item.model.itemsetup.supplier.country.applicationmodule;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.util.ArrayList;

import oracle.adf.share.logging.ADFLogger;
import oracle.jbo.JboException;
import oracle.retail.apps.rms.common.model.DbWrappers.ITEM_ATTRIB_SQL;
import oracle.retail.apps.rms.foundation.item.model.common.utils;
import oracle.retail.apps.rms.foundation.item.model.itemsetup.supplier.country.view.ItemChildrenVORowImpl;

/**
 * Holds only static helpers; the constructor has no state to set up.
 */
public class UpdateFutureCost
{
      private static ADFLogger logger = ADFLogger.createADFLogger(UpdateFutureCost.class);
     private static final String CLASS_NAME = "UpdateFutureCost";
      
	  public UpdateFutureCost()
	  {
	  }

     /**
      * Sends a supplier hierarchy change for each returned item-location when any of the three
      * hierarchy levels on the current row differs from the session's GV values. iDefaultDownInd
      * is passed unchanged to getItemLocsWrp. Nothing is sent when the status does not match, when
      * no item-locations come back, or when all three levels match.
      */
     public static void updateSuppHier(ItemsuppctryAMImpl am, String iDefaultDownInd)
     {
        String sourceMethod="updateSuppHier"; 
         logger.entering(CLASS_NAME, sourceMethod);
        
        String errorMessage= null;
        BigDecimal costEventProcessId = null;
        String status= null;
        String desc= null;
        ObjItemlocTbl   itemLocTbl  = null;
        ObjIsclSuppHierChgTbl isclSuppHierChgTbl = null;

           //Get the item's description and status
           ITEM_ATTRIB_SQL.GET_DESC_overload2_results retObj = 
           ITEM_ATTRIB_SQL.GET_DESC_overload2(am.getDBTransaction(),
                                              errorMessage,
                                              desc,
                                              status,
                                              am.getItemsuppctryVORow().getItem());
           //Set the results
           errorMessage =  retObj.getO_ERROR_MESSAGE();
           desc = retObj.getO_DESC();
           status = retObj.getO_STATUS();

           // A false default return marks a failed lookup; the message returned by the call is
           // handed to raiseValidationException.
           if (! retObj.getDEFAULT_RETURN())
           {
              am.raiseValidationException(errorMessage);
           }
           
           // The cost work below runs only when utils.eq matches the status to "A"; for any other
           // status the method ends without calling the cost wrappers.
           if (utils.eq(status,"A"))
           {              
              
            // The wrapper writes the error text and the item-location table into slot 0 of these
            // arrays, which is read after the call.
            String[] O_ERROR_MESSAGE = new String[1];
            O_ERROR_MESSAGE[0] = null;

            ObjItemlocTbl[] IO_ITEM_LOC_TBL = new ObjItemlocTbl[1];
            IO_ITEM_LOC_TBL[0] = null;

              
          try
          {
              //Get a list of all the item-locations for the supplier-country item for which future cost events exists.              
              CostEventLogSql cels = new CostEventLogSql(am.getConnection());
              BigDecimal ret = cels.getItemLocsWrp(O_ERROR_MESSAGE,
                                   IO_ITEM_LOC_TBL,
                                   am.getItemsuppctryVORow().getItem(),
                                   iDefaultDownInd);
                                   
                // Any return other than one counts as failure, and the wrapper's error text is
                // raised.
                if (utils.ne(ret, BigDecimal.ONE))
                {
                    am.raiseValidationException(O_ERROR_MESSAGE[0]);
                }

                //Fill the VARRAY with the ITEM and LOCATIONS for which future cost events exists
                itemLocTbl = IO_ITEM_LOC_TBL[0];
                
                // A null or empty table means no item-location qualifies, so no hierarchy change
                // is sent.
                if (itemLocTbl != null && itemLocTbl.length() > 0)
                {
                       //Check if any one of the supplier hierarchy levels differs from the GV_* values
                       if (utils.ne(utils.nvl(am.getItemsuppctrySessionVORow().getGvSuppHierLvl1(), new BigDecimal(-999)),utils.nvl(am.getItemsuppctryVORow().getSuppHierLvl1(), new BigDecimal(-999)))                               ||
                      utils.ne(utils.nvl(am.getItemsuppctrySessionVORow().getGvSuppHierLvl2(), new BigDecimal(-999)),utils.nvl(am.getItemsuppctryVORow().getSuppHierLvl2(), new BigDecimal(-999))) ||
                      utils.ne(utils.nvl(am.getItemsuppctrySessionVORow().getGvSuppHierLvl3(), new BigDecimal(-999)),utils.nvl(am.getItemsuppctryVORow().getSuppHierLvl3(), new BigDecimal(-999))))
                      {                      
                        // Reached only when at least one level differs. Each level is compared
                        // through utils.nvl with -999 given for a missing value, so two nulls
                        // compare alike. Example: GV level 2 null and row level 2 null both become
                        // -999, so level 2 alone does not lead here.
                        ArrayList<ObjIsclSuppHierChgRec> isclArr = new ArrayList<ObjIsclSuppHierChgRec>();
                        
                        // One change record per item-location. Item and location come from the
                        // table, and supplier and origin country from the current row. The old GV
                        // levels follow, then the new row levels.
                        for (int i = 0; i < itemLocTbl.length(); i++)
                          { 
		                      ObjItemlocRec ilrec = itemLocTbl.getElement(i);
                              isclArr.add(new ObjIsclSuppHierChgRec(ilrec.getItem() ,
                                                                    am.getItemsuppctryVORow().getSupplier(),
                                                                    am.getItemsuppctryVORow().getOriginCountryId(),
                                                                    ilrec.getLoc(),
                                                                    //Old hierarchy levels (GV values)
                                                                    am.getItemsuppctrySessionVORow().getGvSuppHierLvl1(),
                                                                    am.getItemsuppctrySessionVORow().getGvSuppHierLvl2(),
                                                                    am.getItemsuppctrySessionVORow().getGvSuppHierLvl3(),
                                                                    
                                                                    am.getItemsuppctryVORow().getSuppHierLvl1(),
                                                                    am.getItemsuppctryVORow().getSuppHierLvl2(),
                                                                    am.getItemsuppctryVORow().getSuppHierLvl3()
                                                                    ));
                          }
                          // toArray with a zero-length array yields a typed
                          // ObjIsclSuppHierChgRec[] sized to the list.
                          isclSuppHierChgTbl = new ObjIsclSuppHierChgTbl(   
                          isclArr.toArray(new ObjIsclSuppHierChgRec[0]) );
                          
                          //Call to Add Supplier Hierarchy to child item-location combination that has cost change event.
                          FutureCostEventSql fces = new FutureCostEventSql(am.getConnection());
                          // Slot 0 is cleared so text left by getItemLocsWrp cannot be read as an
                          // error from this call.
                          O_ERROR_MESSAGE[0] = null;
                          
                          BigDecimal[] O_COST_EVENT_PROCESS_ID = new BigDecimal[1];
                          // costEventProcessId is still null here, so the process id slot starts
                          // empty.
                          O_COST_EVENT_PROCESS_ID[0] = costEventProcessId;
                          ret = fces.addSuppHierChangeWrp(O_ERROR_MESSAGE,
                                                      O_COST_EVENT_PROCESS_ID,
                                                      isclSuppHierChgTbl,
                                                      am.getUser());
                                                            
                          if (utils.ne(ret, BigDecimal.ONE))
                          {
                              am.raiseValidationException(O_ERROR_MESSAGE[0]);
                          }
                                        
                          
                      }
                  }
          }
          catch (SQLException e)
          {
              // Both the wrapper calls and the collection reads (length, getElement) throw
              // SQLException; it is wrapped as JboException.
              throw new JboException(e);
            }
        }
    }
    
    /**
     * Creates an ADD supplier-country cost event for each item-location returned for the item. The
     * zone flag sent to getItemLocsWrp depends on whether ItemChildrenVO reports children for the
     * item. Like updateSuppHier, it does nothing when the status does not match "A" or when no
     * item-locations come back.
     */
    public static void newCountry(ItemsuppctryAMImpl am)
    {
      String sourceMethod="newCountry"; 
      logger.entering(CLASS_NAME, sourceMethod);
      
      String errorMessage= null;
      BigDecimal costEventProcessId = null;
        BigDecimal ret = null;
        String status= null;
        String desc= null;
        BigDecimal childExist = null;
        
        ObjItemlocTbl itemLocTbl  = null;
        //Results of the execution
        String[] O_ERROR_MESSAGE = new String[1];
        O_ERROR_MESSAGE[0] = null;

        ObjItemlocTbl[] IO_ITEM_LOC_TBL = new ObjItemlocTbl[1];
        IO_ITEM_LOC_TBL[0] = null;
        
        ObjScCostEventTbl sctbl = null;
        
      //Get the item's description and status
      ITEM_ATTRIB_SQL.GET_DESC_overload2_results retObj = 
      ITEM_ATTRIB_SQL.GET_DESC_overload2(am.getDBTransaction(),
                                         errorMessage,
                                         desc,
                                         status,
                                         am.getItemsuppctryVORow().getItem());
      //Set the results
      errorMessage =  retObj.getO_ERROR_MESSAGE();
      desc = retObj.getO_DESC();
      status = retObj.getO_STATUS();
      
      if (! retObj.getDEFAULT_RETURN())
      {
         am.raiseValidationException(errorMessage);
      }
      
      if (utils.eq(status,"A"))
      {  
            try
            {
                // Binds the item as parent and runs the query; the first row, if any, carries the
                // child count. The row is also made the view object's current row.
                am.getItemChildrenVO().setbind_item_parent(am.getItemsuppctryVORow().getItem());
                am.getItemChildrenVO().executeQuery();
                ItemChildrenVORowImpl icr = (ItemChildrenVORowImpl)am.getItemChildrenVO().first();
                am.getItemChildrenVO().setCurrentRow(icr);

                if (icr != null)
                {
                    childExist = icr.getChildrenCount();
                }
                else
                {
                    // No row at all is treated as zero children.
                    childExist = BigDecimal.ZERO;
                }

                
                CostEventLogSql cels = new CostEventLogSql(am.getConnection());
                
                // Example: a child count of 2 sends "Y", while a count of 0 or a missing row sends
                // "N".
                if (utils.gt(childExist, BigDecimal.ZERO))
                {
                    //Returns items which may have zones associated to them.                    
                    ret = cels.getItemLocsWrp(O_ERROR_MESSAGE,
                              IO_ITEM_LOC_TBL,
                              am.getItemsuppctryVORow().getItem(),
                              "Y");
                    if (utils.ne(ret, BigDecimal.ONE))
                    {
                        am.raiseValidationException(O_ERROR_MESSAGE[0]);
                    }
                }
                else //-- no children, so no expand_to_zone needed.
                {
                    ret = cels.getItemLocsWrp(O_ERROR_MESSAGE,
                                IO_ITEM_LOC_TBL,
                                am.getItemsuppctryVORow().getItem(),
                                "N");

                    if (utils.ne(ret, BigDecimal.ONE))
                    {
                        am.raiseValidationException(O_ERROR_MESSAGE[0]);
                    }
                }


                // Both branches leave their result in the same output slot, which is read here.
                itemLocTbl = IO_ITEM_LOC_TBL[0];

                
                // With a null or empty table, addSuppCountryWrp is never called.
                if (itemLocTbl != null && itemLocTbl.length() > 0)
                {

                  // One record per item-location, pairing the item and location from the table
                  // with the supplier and origin country of the current row.
                  ArrayList<ObjScCostEventRec> scArr = new ArrayList<ObjScCostEventRec>();
                  for (int i = 0; i < itemLocTbl.length(); i++)
                  { 
                      ObjItemlocRec ilrec = itemLocTbl.getElement(i);
                      scArr.add(new ObjScCostEventRec(ilrec.getItem(),
                                                      ilrec.getLoc(),
                                                      am.getItemsuppctryVORow().getSupplier(),
                                                      am.getItemsuppctryVORow().getOriginCountryId()));
                      
                  }
                  sctbl = new ObjScCostEventTbl(scArr.toArray(new ObjScCostEventRec[0]));
                  
                  FutureCostEventSql fces = new FutureCostEventSql(am.getConnection());
                  
                  BigDecimal[] O_COST_EVENT_PROCESS_ID = new BigDecimal[1];
                  O_COST_EVENT_PROCESS_ID[0] = costEventProcessId;
                  // Clears any text getItemLocsWrp left in the error slot, so a failure here shows
                  // only this call's message.
                  O_ERROR_MESSAGE[0] = null;
                  
                  // The whole collection goes to addSuppCountryWrp in a single call, with the
                  // action literal "ADD" and the current user.
                  ret = fces.addSuppCountryWrp(O_ERROR_MESSAGE,
                                               O_COST_EVENT_PROCESS_ID,
                                               "ADD",
                                               sctbl,
                                              am.getUser());
                                              
                  
                  

                  if (utils.ne(ret, BigDecimal.ONE))
                  {
                      am.raiseValidationException(O_ERROR_MESSAGE[0]);
                  }
                }
            }
            catch (Exception e)
            {
                // Unlike updateSuppHier, this catches every Exception, so runtime exceptions from
                // the try block are also wrapped in a new JboException.
                throw new JboException(e);
          }
      }
        
    }
    
    

}
