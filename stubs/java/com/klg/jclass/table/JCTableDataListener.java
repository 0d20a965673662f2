/*
 * Stand-in for the data listener type of the commercial table library (com.klg.jclass.table),
 * which no registry serves. Surface's table model takes and drops such listeners; no model here
 * sends them anything, so the type has no members.
 */
package com.klg.jclass.table;

/**
 * Listens to a {@link TableDataModel}.
 */
public interface JCTableDataListener {
}
