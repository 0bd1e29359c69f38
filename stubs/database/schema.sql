-- Stand-in for the database server's tables behind the stored functions (H2 DDL).
CREATE TABLE item_master (item VARCHAR(25) PRIMARY KEY, item_parent VARCHAR(25), item_grandparent VARCHAR(25),
  item_desc VARCHAR(250), status VARCHAR(1), item_level NUMERIC(1), tran_level NUMERIC(1), item_type VARCHAR(6),
  dept NUMERIC(4), class NUMERIC(4), subclass NUMERIC(4));
CREATE TABLE item_supplier (item VARCHAR(25), supplier NUMERIC(10), vpn VARCHAR(30), PRIMARY KEY (item, supplier));
CREATE TABLE item_supp_uom (item VARCHAR(25), supplier NUMERIC(10), uom VARCHAR(4), uom_value NUMERIC(20,4),
  PRIMARY KEY (item, supplier, uom));
-- errors found by an item induction process
CREATE TABLE item_induction_error (process_id NUMERIC(10), error_seq NUMERIC(10), item VARCHAR(25),
  supplier NUMERIC(10), country_id VARCHAR(3), error_msg VARCHAR(255));
-- item-locations that have future cost events
CREATE TABLE future_cost (item VARCHAR(25), location NUMERIC(10), supplier NUMERIC(10), origin_country_id VARCHAR(3));
CREATE TABLE item_supp_country (item VARCHAR(25), supplier NUMERIC(10), origin_country_id VARCHAR(3),
  unit_cost NUMERIC(20,4), PRIMARY KEY (item, supplier, origin_country_id));
CREATE TABLE item_exp (item VARCHAR(25), supplier NUMERIC(10), item_exp_seq NUMERIC(4), comp_id VARCHAR(10),
  comp_rate NUMERIC(20,4), PRIMARY KEY (item, supplier, item_exp_seq));
CREATE SEQUENCE cost_event_process_id_seq;
-- one row per cost event; event_type SUPP_HIER, SUPP_COUNTRY or ELC
CREATE TABLE cost_event (process_id NUMERIC(10) PRIMARY KEY, event_type VARCHAR(15), action VARCHAR(10),
  user_id VARCHAR(30), over_run_type VARCHAR(10));
CREATE TABLE cost_event_supp_hier (process_id NUMERIC(10), item VARCHAR(25), supplier NUMERIC(10),
  origin_country_id VARCHAR(3), location NUMERIC(10), old_supp_hier_lvl_1 VARCHAR(10), old_supp_hier_lvl_2 VARCHAR(10),
  old_supp_hier_lvl_3 VARCHAR(10), new_supp_hier_lvl_1 VARCHAR(10), new_supp_hier_lvl_2 VARCHAR(10),
  new_supp_hier_lvl_3 VARCHAR(10));
CREATE TABLE cost_event_supp_country (process_id NUMERIC(10), item VARCHAR(25), location NUMERIC(10),
  supplier NUMERIC(10), origin_country_id VARCHAR(3));
CREATE TABLE cost_event_elc (process_id NUMERIC(10), item VARCHAR(25), supplier NUMERIC(10), item_exp_seq NUMERIC(4),
  comp_id VARCHAR(10), comp_rate NUMERIC(20,4));
