package usda.weru.erosion;

import com.klg.jclass.chart3d.Chart3dDataView;
import com.klg.jclass.chart3d.Chart3dGridDataModel;
import com.klg.jclass.chart3d.JCAxis;
import com.klg.jclass.chart3d.JCChart3d;
import com.klg.jclass.chart3d.JCData3dGridIndex;
import com.klg.jclass.chart3d.data.JCEditable3dGridDataSource;
import com.klg.jclass.chart3d.event.Chart3dDataEvent;
import com.klg.jclass.chart3d.event.Chart3dDataListener;
import com.klg.jclass.table.CellStyleModel;
import com.klg.jclass.table.JCCellRange;
import com.klg.jclass.table.JCTable;
import com.klg.jclass.table.JCTableDataListener;
import com.klg.jclass.table.TableDataModel;

import de.schlichtherle.truezip.file.TFile;
import de.schlichtherle.truezip.file.TFileReader;

import java.awt.Color;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.text.DecimalFormat;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

public class Surface extends JPanel {
   
	private static final long serialVersionUID = 1L;

/**
    * HOLE_VALUE
    * - Marker value for missing Z values
    */
   protected static final double HOLE_VALUE = Double.MAX_VALUE;
   
   protected static DecimalFormat decimalFormat = new DecimalFormat("0.000");

   protected JCEditable3dGridDataSource  dataModel;
   protected MyTableModel                dataTableModel;
   
   protected JCTable                     surfaceTable;
   
   protected JScrollPane                 surfaceTablePanel;
   
    protected static final double X_ORIGIN = 1.571;
    protected static final double Y_ORIGIN = 0.0;
    protected double X_DELTA = 25;
    protected double Y_DELTA = 25;
    protected int X_SIZE = 10;
    protected int Y_SIZE = 20;
   
   public static final Color DEFAULT_BACKGROUND = new Color(166, 202, 240);
   
   protected JCChart3d                         chart3d = null;
   protected Chart3dDataView                   dataView = null;

   /**
    * <p>Initialize the demo</p>
    */
   public void init() 
   {
	   // Runs only once; later calls return at once, so changeData can call it every time.
	   if (chart3d != null) return;
      chart3d = JCChart3d.createJava2dChart();
       
      dataView = chart3d.getDataView(0);
      
      // Batching groups the property changes until setBatched(false) is called.
      chart3d.setBatched(true);
      chart3d.setAllowUserChanges(false);
      chart3d.getActionTable().addAllDefaultActions();
      chart3d.setBorder(new EtchedBorder());
      chart3d.setBackground(DEFAULT_BACKGROUND);
      chart3d.getChart3dArea().getView3d().setXRotation(45);
      chart3d.getChart3dArea().getView3d().setYRotation(0);
      chart3d.getChart3dArea().getView3d().setZRotation(45);
      chart3d.getChart3dArea().setOpaque(false);
      chart3d.setBatched(false);
   
      initChart(chart3d);
      
      initGUI();
      
   }
      
   /**
    * <p>Create a headline chart label</p>
    *
    * @param headline Incoming headline text
    * @param fg       Incoming foreground color
    * @param fontSize Incoming headline font size
    *
    * @return JLabel Outgoing headline component
    */
    public static JLabel createHeadline(String headline, Color fg, float fontSize) {
       JLabel label = new JLabel("<html>"+headline+"</html>");
        label.setHorizontalAlignment(JLabel.CENTER);
        label.setForeground(fg);
        label.setOpaque(false);
        label.setBorder(null);
        label.setFont(label.getFont().deriveFont(fontSize));
        return label;
    }
   
   /**
    * <p>Returns the demo's JClass chart</p>
    *
    * @return JCChart3d Outgoing JClass chart
    */
   public JComponent getChart() {
      return chart3d;
   }
   
   /**
    * <p>Returns the demo's table or other comoponent 
    * containing data</p>
    * <p>This is intended to be displayed below the chart</p>
    *
    * @return JComponent Outgoing data component
    */
   public JComponent getTable() {
      return surfaceTablePanel;
   }
   
   private void setODText(StringTokenizer st, JLabel jl)
   {
      if (st.hasMoreTokens()) jl.setText(st.nextToken().trim());
   }

   private void displayTotals()
   {
      // Nothing is shown when no OutputDisplay is attached, as in main.
      if (od==null) return;      
      //
      //   Totals
      //
      String rtnStr = HT_totals.get("t");
      if (rtnStr != null) {
         StringTokenizer st = new StringTokenizer(rtnStr);
         setODText(st, od.JL_totalSoilLoss);
         setODText(st, od.JL_saltCreepLoss);
         setODText(st, od.JL_suspensionLoss);
         setODText(st, od.JL_pm10Loss);
         setODText(st, od.JL_pm2_5Loss);
      }
      //
      //   Grid Data
      //
      od.g_nTotal.setText(Double.toString(Double.NaN));
      od.g_nSalt.setText(Double.toString(Double.NaN));
      od.g_nSusp.setText(Double.toString(Double.NaN));
      od.g_nPM10.setText(Double.toString(Double.NaN));
      od.g_nPM2_5.setText(Double.toString(Double.NaN));
      od.g_sTotal.setText(Double.toString(Double.NaN));
      od.g_sSalt.setText(Double.toString(Double.NaN));
      od.g_sSusp.setText(Double.toString(Double.NaN));
      od.g_sPM10.setText(Double.toString(Double.NaN));
      od.g_sPM2_5.setText(Double.toString(Double.NaN));
      od.g_eTotal.setText(Double.toString(Double.NaN));
      od.g_eSalt.setText(Double.toString(Double.NaN));
      od.g_eSusp.setText(Double.toString(Double.NaN));
      od.g_ePM10.setText(Double.toString(Double.NaN));
      od.g_ePM2_5.setText(Double.toString(Double.NaN));
      od.g_wTotal.setText(Double.toString(Double.NaN));
      od.g_wSalt.setText(Double.toString(Double.NaN));
      od.g_wSusp.setText(Double.toString(Double.NaN));
      od.g_wPM10.setText(Double.toString(Double.NaN));
      od.g_wPM2_5.setText(Double.toString(Double.NaN));
      
      for (String s : new String[]{"n", "s", "e", "w"}) {
         String line = HT_totals.get(s);
         if (line!=null && line.length()>1) {
            // Splitting on spaces leaves an empty first token when the line starts with a space.
            // The total and the four loss values are read from indices 2 to 6, so at least 7
            // tokens are required.
            String[] numbers = line.split(" +");
            if (numbers.length>=7) {
            	if ("n".equals(s)) { 
            		od.g_nTotal.setText(numbers[2]);
            		od.g_nSalt.setText(numbers[3]);
            		od.g_nSusp.setText(numbers[4]);
            		od.g_nPM10.setText(numbers[5]);
            		od.g_nPM2_5.setText(numbers[6]);
            	} else if ("s".equals(s)) {
            		od.g_sTotal.setText(numbers[2]);
            		od.g_sSalt.setText(numbers[3]);
            		od.g_sSusp.setText(numbers[4]);
            		od.g_sPM10.setText(numbers[5]);
            		od.g_sPM2_5.setText(numbers[6]);
            	} else if ("e".equals(s)) {
            		od.g_eTotal.setText(numbers[2]);
            		od.g_eSalt.setText(numbers[3]);
            		od.g_eSusp.setText(numbers[4]);
            		od.g_ePM10.setText(numbers[5]);
            		od.g_ePM2_5.setText(numbers[6]);
            	} else if ("w".equals(s)) {
            		od.g_wTotal.setText(numbers[2]);
            		od.g_wSalt.setText(numbers[3]);
            		od.g_wSusp.setText(numbers[4]);
            		od.g_wPM10.setText(numbers[5]);
            		od.g_wPM2_5.setText(numbers[6]);
            	}
            }
         }
      }
   }
   public void changeData() 
   {
      init();
      initChart(chart3d);
      displayTotals();
      chart3d.invalidate();
      chart3d.repaint();
   }
   Vector<double[]> dataVec = null;
   String header = null;
   
   /**
    * <p>Initialize the demo chart</p>
    *
    * @param chart3d JClass chart
    */
   protected void initChart(JCChart3d chart3d) 
   {
	   // Without a selected type the header text becomes "no header".
	   try { header = JCB_type.getSelectedItem().toString(); }
   	   catch (NullPointerException npe) { header = "no header"; }
	   
	   try {
	      // When the label is not found, indexOf returns -1 and get(-1) throws
	      // ArrayIndexOutOfBoundsException. dataVec then becomes null, which produces the "No
	      // Data" header below. An empty combo returns from the method before the chart is
	      // touched.
	      int idx = V_labels.indexOf(JCB_period.getSelectedItem().toString().trim() + 
				                     JCB_type.getSelectedItem().toString().trim());
	      try {dataVec = V_data.get(idx);} 
	      catch (ArrayIndexOutOfBoundsException e) {dataVec=null;}
	   } catch (NullPointerException npe) {return;}
       
      chart3d.setBatched(true);
      chart3d.getChart3dArea().getPlotCube().setYScale(1.0);
      chart3d.getChart3dArea().getPlotCube().setXScale(1.0);
      chart3d.getChart3dArea().getView3d().setZRotation(0);
      chart3d.setAllowUserChanges(true);
      chart3d.setBackground(new Color(255,250,205));
      chart3d.getLegend().setOrientation(1);
      chart3d.getLegend().setAnchor(2);
      chart3d.getLegend().setVisible(true);
       
      dataTableModel = new MyTableModel(dataVec);
      dataModel = new JCEditable3dGridDataSource("Editable Grid Data Model", dataTableModel.getXGrid(), dataTableModel.getYGrid(), dataTableModel.getZValues());
      dataModel.addChart3dDataListener(dataTableModel);
      dataView.setElevationDataSource(dataModel);
      
      dataView.getElevation().setMeshed(true);
      dataView.getElevation().setShaded(true);

      // Configure the contours and key.
      dataView.getContour().setZoned(true);
      dataView.getContour().setContoured(false);

      JCAxis xAxis = chart3d.getChart3dArea().getAxis(1);
      xAxis.setTitle("X Length");
      JCAxis yAxis = chart3d.getChart3dArea().getAxis(2);
      yAxis.setTitle("Y Length");
      JCAxis zAxis = chart3d.getChart3dArea().getAxis(3);
      xAxis.getGridLines().setPlaneMask(7);
      yAxis.getGridLines().setPlaneMask(7);
      zAxis.getGridLines().setPlaneMask(7);
      Color color = new Color(100, 148, 235);
      xAxis.getGridLines().getLineStyle().setColor(color);
      yAxis.getGridLines().getLineStyle().setColor(color);
      zAxis.getGridLines().getLineStyle().setColor(color);
      
      String error="";
      if (dataVec==null) error = "<p><p><p><center><b><font color=red>No Data Available for Time Period</font></b></center>";      
      // createHeadline wraps the text in html so that the appended error markup is rendered.
      chart3d.setHeader(createHeadline(header+error, Color.black, 16.0f));
      chart3d.setBatched(false);
      
      //
      //   Set the Z Limits
      //
		zAxis = chart3d.getChart3dArea().getAxis(3);
		try { 
			  MinMax mm=HT_minMax.get(JCB_type.getSelectedItem().toString().trim());
			  // The stored values were already negated once in readTables, and the chart negates
			  // them again, so the axis limits are the negated range plus a 10% margin. For min 2
			  // and max 12, the delta is 10 and the axis runs from -13 to -1.
			  if (mm.maxValue!=mm.minValue) {
				  double delta = mm.maxValue-mm.minValue;
				  zAxis.setMin(-(mm.maxValue + 0.1*delta));
				  zAxis.setMax(-(mm.minValue - 0.1*delta));
			  } else {
				  zAxis.setMin(-(mm.maxValue+1.0));
				  zAxis.setMax(-(mm.maxValue-1.0));
			  }
		}
		catch (NullPointerException npe)
		{
		     zAxis.setMin(-10.0);
		     zAxis.setMax(10.0);	
		}
		try {
			if (surfaceTable == null) surfaceTable = new JCTable();
			surfaceTable.setDataSource (new InvertingTabelModel(dataTableModel));
			
			JCCellRange jccr = new JCCellRange(0,0,-997,-997);
			CellStyleModel jccsm = surfaceTable.getCellStyle(0, 0);
			jccsm.setHorizontalAlignment(SwingConstants.RIGHT);
			surfaceTable.setCellStyle(jccr, jccsm);
			surfaceTable.setMaxWidth(-998, 75);
			surfaceTable.setMaxWidth(-1, 30);
		}
		catch (NullPointerException e) {}
   }
   
   public void rotateRight() {
	   double ang = chart3d.getChart3dArea().getView3d().getZRotation();
	   ang += 45;
	   // Keeps the angle within 0 to 360. A step that lands exactly on 360 is kept as 360.
	   if (ang>360) ang -=360;
	   chart3d.getChart3dArea().getView3d().setZRotation(ang);
   }
   public void rotateLeft() {
	   double ang = chart3d.getChart3dArea().getView3d().getZRotation();
	   ang -= 45;
	   // A negative angle wraps back up, so 0 minus 45 becomes 315.
	   if (ang<0) ang +=360;
	   chart3d.getChart3dArea().getView3d().setZRotation(ang);
   }

    /**
     * <p>Initialize the data table</p>
     * <p>Wraps the surface table in a scroll pane.</p>
     */
   protected void initGUI() {
      surfaceTablePanel = new JScrollPane(surfaceTable, 
                                         JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                                         JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
   }
   
   /**
    * InvertingTabelModel
    * <p>Presents a {@link TableModel} with rows and columns swapped.</p>
    */
    protected static class InvertingTabelModel implements TableDataModel 
    {
       protected TableModel c_model;

       /******************************************************
        * 
        *      Construction
        * 
        *****************************************************/

       /**
        * 
        * <p>Constructor from existing {@link TableModel}</p>
        * 
        * @param model Existing model
        */
       public InvertingTabelModel(TableModel  model) {
           c_model = model;
       }
       
       /******************************************************
        * 
        *      Core TableModel Methods
        * 
        *****************************************************/
   
       //-------------------------------------------------------------------------
       // addTableModelListener
       //-------------------------------------------------------------------------
       
       /*
           Method: addTableModelListener
           
           Adds a listener to the wrapped model.
       */
       
       public void addTableModelListener (TableModelListener l)
       {
           c_model.addTableModelListener(l);
       }
   
       //-------------------------------------------------------------------------
       // getColumnClass
       //-------------------------------------------------------------------------
       
       /*
           Method: getColumnClass
           
           Returns the wrapped model's class for the given column index.
       */
   
       public Class<?> getColumnClass (int columnIndex)
       {
           return c_model.getColumnClass(columnIndex);
       }

       //-------------------------------------------------------------------------
       // getColumnCount
       //-------------------------------------------------------------------------
       
       /*
           Method: getColumnCount
           
           Returns the number of columns, i.e. the wrapped model's row count.
       */
   
       public int getColumnCount ()
       {
           return c_model.getRowCount();
       }

       //-------------------------------------------------------------------------
       // getColumnName
       //-------------------------------------------------------------------------
       
       /*
           Method: getColumnName
           
           Returns the column index as its name.
       */
   
       public String getColumnName (int columnIndex)
       {
           return String.valueOf(columnIndex);
       }

       //-------------------------------------------------------------------------
       // getRowCount
       //-------------------------------------------------------------------------
       
       /*
           Method: getRowCount
           
           Returns the number of rows, i.e. the wrapped model's column count.
       */
   
       public int getRowCount ()
       {
           return c_model.getColumnCount();
       }

       //-------------------------------------------------------------------------
       // getValueAt
       //-------------------------------------------------------------------------
       
       /*
           Method: getValueAt
           
           Returns the value for the cell at columnIndex and rowIndex.
       */
   
       public Object getValueAt (int rowIndex, int columnIndex)
       {
           rowIndex = translateRow (rowIndex);
           return c_model.getValueAt(columnIndex, rowIndex);
       }

       //-------------------------------------------------------------------------
       // isCellEditable
       //-------------------------------------------------------------------------
       
       /*
           Method: isCellEditable
           
           Returns false; cells are read-only.
       */
   
       public boolean isCellEditable (int row, int column)
       {
           return false;
       }

       //-------------------------------------------------------------------------
       // removeTableModelListener
       //-------------------------------------------------------------------------
       
       /*
           Method: removeTableModelListener
           
           Removes a listener from the wrapped model.
       */
   
       
       public void removeTableModelListener (TableModelListener l)
       {
           c_model.removeTableModelListener(l);
       }

       //-------------------------------
       // setValueAt
       //-------------------------------
       
       /*
           Method: setValueAt
           
           Sets the value at the given cell in the wrapped model.
       */
   
       
       public void setValueAt (Object value, int rowIndex, int columnIndex)
       {
           rowIndex = translateRow (rowIndex);
           c_model.setValueAt(value, columnIndex, rowIndex);
       }


       //-------------------------------------------------------------------------
       // translateRow
       //-------------------------------------------------------------------------
       
       /*
           Method: translateRow
               Translates the displayed row index to the underlying data row.
           
           Description
           Subclasses can override this method 
           to translate the rowIndex to the underlying data. For example, 
           to put the rows in reverse order, this method can be overridden 
           as follows:
           
              protected int translateRow(int rowIndex)
              {
                  return getRowCount() - 1 - rowIndex;
              }
           
       Parameters:
           rowIndex - The display index.
           
       Returns:
           The data index. 
       */
   
       protected int translateRow (int rowIndex)
       {
           return rowIndex;
       }

	@Override
	public void addTableDataListener(JCTableDataListener l) {
		// listeners are not supported
	}

	@Override
	public int getNumColumns() {
		return c_model.getRowCount();
	}

	@Override
	public int getNumRows() {
		return c_model.getColumnCount();
	}

	@Override
	public Object getTableColumnLabel(int columnIndex) {
       return String.valueOf(columnIndex);
	}

	@Override
	public Object getTableDataItem(int rowIndex, int columnIndex) {
       rowIndex = translateRow (rowIndex);
       return c_model.getValueAt(columnIndex, rowIndex);
	}

	@Override
	public Object getTableRowLabel(int row) {
		return String.valueOf(row);
	}

	@Override
	public void removeTableDataListener(JCTableDataListener l) {
		// listeners are not supported
	}
   }
   
    /**
     * MyTableModel
     * <p>Grid of Z values backing both the chart and the table.</p>
     */
    protected class MyTableModel extends AbstractTableModel 
                                 implements Chart3dGridDataModel,
                                            Chart3dDataListener 
    {
		private static final long serialVersionUID = 1L;
		private double[][]  zValues;
       private String[]     names;

       /******************************************************
        * 
        *      Construction
        * 
        *****************************************************/

       /**
        * <p>The constructor</p>
        */
       public MyTableModel(Vector<double[]> dataVec) 
       {
    	   createZValues(dataVec);
       }
       
       /**
        * Stores the grid transposed as zValues[x][y], with file rows in reverse order and every
        * value negated. For example, with Y_SIZE 3, file row 0 lands in column 2 and file row 2 in
        * column 0. X_SIZE and Y_SIZE belong to the enclosing Surface and are overwritten here.
        */
       private void createZValues(Vector<double[]> dataVec) 
       {
           // With no data both sizes become 0 and zValues stays null, so the grids built from it
           // are empty.
           if (dataVec==null) {
        	   Y_SIZE = 0;
        	   X_SIZE = 0;
        	   return;
           }
           Y_SIZE = dataVec.size();
           // The row width comes from the first row only. A shorter later row throws
           // ArrayIndexOutOfBoundsException.
           double[] xarr = dataVec.get(0);
           X_SIZE = xarr.length;
           zValues = new double [X_SIZE][];
           for (int xdx=0; xdx<X_SIZE; xdx++)
           {
        	   zValues[xdx] = new double [Y_SIZE];
           }
           for (int ydx=0; ydx<Y_SIZE; ydx++)
           {
        	   xarr = dataVec.get(ydx);
        	   for (int xdx=0; xdx<X_SIZE; xdx++)
        	   {
        	       // rows are stored in reverse order and negated
        	       zValues[xdx][Y_SIZE-1-ydx] = -xarr[xdx];
        	   }
           }
       }
       
       /******************************************************
        * 
        *      Data Methods
        * 
        ******************************************************/
   
       //-------------------------------------------------------------------------
       // getZValues
       //-------------------------------------------------------------------------
       
       /*
           Method: getZValues
               Returns a copy of all of the Z data values.
           
       Returns:
           Elevation values. 
       */

       public double[][] getZValues()
       {
           // This clone is shallow, so the inner rows are still shared with this model.
           // With no data (zValues null) the grid is empty, as createZValues intends.
           return zValues == null ? new double[0][] : zValues.clone();
       }
   
       //-------------------------------------------------------------------------
       // getXGrid
       //-------------------------------------------------------------------------
       
       /*
           Method: getXGrid
               Returns a list of X position values for the grid data.
           
       Returns:
           X position values. 
       */
   
       public double[] getXGrid()
       {
           // Positions start at X_ORIGIN and step by X_DELTA. With a delta of 25 the positions are
           // 1.571, 26.571, 51.571 and so on.
           double[] xGrid = new double[X_SIZE];
           double x = X_ORIGIN;
           for (int i = 0; i < X_SIZE; i++)
           {
               xGrid[i] = x;
               x += X_DELTA;
           }
           return xGrid;
       }
   
       //-------------------------------------------------------------------------
       // getYGrid
       //-------------------------------------------------------------------------
       
       /*
           Method: getYGrid
           
           Returns a list of Y position values for the grid data.
           
       Returns:
           Y position values. 
       */
   
       public double[] getYGrid()
       {
           double[] yGrid = new double[Y_SIZE];
           double y = Y_ORIGIN;
           for (int i = 0; i < Y_SIZE; i++)
           {
               yGrid[i] = y;
               y += Y_DELTA;
           }
           return yGrid;
       }
   
       //-------------------------------------------------------------------------
       // chart3dDataChange
       //-------------------------------------------------------------------------
       
       /*
           Method: chart3dDataChange
               Handles a change in the data.
               
           Description
           Copies a changed element of the elevation grid data source back 
           into this table model, so changes in one are reflected in the other.
           
       Parameters:
           event - Event details 
       */
   
       public void chart3dDataChange (Chart3dDataEvent  event)
       {
           //---------------------------------------------------------------------
           // Validate the event type and index
           //---------------------------------------------------------------------
           
           if (event.getType() != Chart3dDataEvent.VALUE_CHANGED)
               return;
           JCData3dGridIndex gridIndex = (JCData3dGridIndex) event.getIndex();
           int xIndex = gridIndex.getX();
           int yIndex = gridIndex.getY();
           // Indices outside the stored grid are ignored so a stray event cannot write past the
           // arrays.
           if (xIndex < 0 || xIndex >= zValues.length) return;
           if (yIndex < 0 || yIndex >= zValues[xIndex].length) return;
   
           zValues[xIndex][yIndex] = dataModel.getZValue(xIndex, yIndex);          
           fireTableCellUpdated(xIndex, yIndex);
       }
   
       public String getColumnName (int column)
       {
           column = translateColumn (column);
           return String.valueOf(column);
       }

       //-------------------------------------------------------------------------
       // getRowCount
       //-------------------------------------------------------------------------
       
       /*
           Method: getRowCount
           Returns the number of rows in the grid.
           
       Returns:
           the number of rows 
       */
   
       public int getRowCount ()
       {
           return X_SIZE;
       }

       //-------------------------------------------------------------------------
       // getColumnCount
       //-------------------------------------------------------------------------
       
       /*
           Method: getColumnCount
           Returns the number of columns in the grid.
           
       Returns:
           the number of columns 
       */
   
       public int getColumnCount ()
       {
           return Y_SIZE;
       }

       //-------------------------------------------------------------------------
       // getValueAt
       //-------------------------------------------------------------------------
       
       /*
           Method: getValueAt
               Returns the value in the cell at the specified row and column.
           
       Parameters:
           row - row index for the value to be queried 
           column - column index for the value to be queried 
           
       Returns:
           the elevation at the row and column 
       */
   
       public Object getValueAt (int row, int column)
       { 
    	   int tColumn = translateColumn (column);

           // Out-of-range cells, including every cell of an empty grid, read as NaN instead of
           // throwing.
           try { return zValues[row][tColumn]; }
           catch (ArrayIndexOutOfBoundsException aioobe) {return Double.NaN; }
       }

       //-------------------------------------------------------------------------
       // isCellEditable
       //-------------------------------------------------------------------------
       
       /*
           Method: isCellEditable
               Returns false; cells are read-only.
           
       Parameters:
           row - the row whose value is to be queried 
           column - the column whose value is to be queried 
           
       Returns:
           false 
       */
   
       public boolean isCellEditable (int row, int column)
       {
           return false;
       }

       //-------------------------------------------------------------------------
       // setValueAt
       //-------------------------------------------------------------------------
       
       /*
           Method: setValueAt
               Sets the value in the cell at the specified row and column.
           
       Parameters:
           value - the new value 
           row - row index for the value to be queried 
           column - column index for the value to be queried 
       */
   
       public void setValueAt (Object aValue, int row, int column)
       {  
    	   column = translateColumn(column);           
           //---------------------------------------------------------------------
           // Store the value, then pass it on to the grid data source so the
           // chart is updated as well
           //---------------------------------------------------------------------
           
           if (aValue instanceof Double)
           {
               zValues[row][column] = ((Double) aValue).doubleValue();
           }
           else
           {
               try
               {
                   zValues[row][column] = Double.parseDouble(aValue.toString());
               }
               catch (NumberFormatException e)
               {
                   return;
               }
           }
           
           fireTableCellUpdated (row, column);
           // The chart data source is updated after the table event fires. It receives the
           // translated column, which is the chart's y index.
           dataModel.setZValue (row, column, zValues[row][column]);
       }

       //-------------------------------------------------------------------------
       // getColumnClass
       //-------------------------------------------------------------------------

       /*
           Method: getColumnClass
               Returns a column class such that the table will format
               the column rather than using the default values.
           
       Parameters:
           columnIndex - specifies the column index
           
       Returns:
           Object Class - defines the class of a Java object    
        */

       public Class<?> getColumnClass (int columnIndex)
       {
           // for numeric values
           return Double.class;
       }
       
       /**
        * Reverses the column index, which undoes the reversal done in createZValues. With Y_SIZE
        * 3, table column 0 reads zValues[x][2], which is file row 0.
        */
       protected int translateColumn (int columnIndex)
       {
           return getColumnCount() - 1 - columnIndex;
       }
   }

    
  private double[] fieldDim  = null;
   JComboBox<String>  JCB_period = null;
   JComboBox<String>  JCB_type   = null;
   OutputDisplay od = null;
   
  public boolean loadData(OutputDisplay nod, TFile inpf) throws FileNotFoundException
  {
	 // The combos must be set before reading, because readTables adds items to them.
	 JCB_period = nod.JCB_period;
	 JCB_type   = nod.JCB_type;
	     
	this.od = nod; 
    od.setVisible(false);
    
    boolean result = loadData(inpf);
    // The period chooser is only shown when more than one period was read.
    JCB_period.setVisible(JCB_period.getItemCount()>1);
    
    return result;
  }
  double xLen = 0.0;
  double yLen = 0.0;
  double windAng = 0.0;
  public boolean loadData(TFile inpFile) throws FileNotFoundException
	{	
	    if (od != null) od.setVisible(false);
	
	    BufferedReader inpf = null;
	    try {
	       inpf = new BufferedReader(new TFileReader(inpFile));
		} catch (FileNotFoundException f)
		{
		   System.err.println("File not found "+inpFile.getAbsolutePath());
		   return false;
		}  
	    String lineBuf;
	    // Wind lines must come before "<field dimensions>", because the scan stops there and
	    // readTables continues from that point.
	    try {
	    while ((lineBuf=readLine(inpf))!=null)
	    {
	       if (lineBuf.trim().startsWith("wind dir (deg)")) 
	       {
	    		windAng = readDoubles(inpf, 0)[0];
	       }
	       if (lineBuf.trim().startsWith("wind direction =")) 
	       {
	    	  String[] elems = lineBuf.trim().split("\\s+");
	    	  // the value is the second to last token
	    	  windAng = Double.parseDouble(elems[elems.length-2].trim());
	       }
	       if (lineBuf.trim().startsWith("<field dimensions>")) 
	       {
	           fieldDim = readDoubles(inpf, 0);
	           // Field lengths are the differences between fieldDim[3] and fieldDim[1], and
	           // between fieldDim[4] and fieldDim[2]. A line with fewer than five values throws
	           // ArrayIndexOutOfBoundsException.
	           xLen = fieldDim[3] - fieldDim[1];
	           yLen = fieldDim[4] - fieldDim[2];
	          break;
	       }
	    }
	    readTables(inpf);
	    } finally {
	    try { inpf.close();}
	    catch (IOException e){}
	    }
	   
	    try {
	    	// Cell sizes come from the first grid only: the length divided by the count. For
	    	// example, a yLen of 100 over 4 rows gives a Y_DELTA of 25. With no grids, get(0)
	    	// throws and the user is told that no erosion was computed.
	    	Vector<double[]> tvec = V_data.get(0);
	    	Y_DELTA = yLen/tvec.size();
	    	double[] tmp = tvec.get(0);
	    	X_DELTA = xLen/tmp.length;
	    } 
    	catch (ArrayIndexOutOfBoundsException aioobe) 
    	{
	    	if (od != null) od.close();
    		JOptionPane.showMessageDialog(this,
    				    "The supplied inputs did not generate any erosion.\n" +
    				    "A graph will not be generated.",
    				    "No Erosion Calculated",
    				    JOptionPane.ERROR_MESSAGE);
    		return false;
    	}
	    changeData(); 
	    this.invalidate();
	    this.repaint();
	    if (od != null) od.setVisible(true);
	    return true;
	}

  Vector<String> V_labels = new Vector<String>();
  Vector<Vector<double[]>> V_data = new Vector<Vector<double[]>>();
  private static class MinMax 
  {
	  /**
	   * The values start at the opposite extremes so the first value read sets both min and max.
	   */
	  double maxValue = -Double.MAX_VALUE;
	  double minValue =  Double.MAX_VALUE;
  }
  Hashtable<String, MinMax> HT_minMax = new Hashtable<String, MinMax>();
  Hashtable<String,String> HT_units = new Hashtable<String,String>();
  Vector<String> V_period = new Vector<String>();
  Vector<String> V_type = new Vector<String>();
  private static final String[] GRIDS_DO_NOT_NEGATE = new String[]{
		"Total Soil Loss", "Saltation/Creep Soil Loss", "Suspension Soil Loss",
		"PM10 Soil Loss", "PM2_5 Soil Loss"	  
  };
  /**
   * Grid types whose name contains one of the listed loss names keep their sign; every other type
   * is negated. The match uses contains because the stored type has the units appended, e.g.
   * "Total Soil Loss kg/m^2".
   */
  private static boolean negateGrid(String type) {
	  if (type==null) return false;
	  for (String test : GRIDS_DO_NOT_NEGATE) {
		  if (type.contains(test)) return false;
	  }
	  return true;
  }
  private final Hashtable<String,String> HT_totals = new Hashtable<String, String>();
  private void readTables(BufferedReader inpf)
  {
	    String buf;
	    while ((buf=readLine(inpf))!=null)
	    {
	    	if (buf.trim().startsWith("**"))
	    	{
	    		// read the totals table
	    	      try {
	    	          // The totals block is laid out by position. Three lines are skipped, then
	    	          // comes the totals line, four more skipped lines, then the n, s, e and w
	    	          // lines in that order.
	    	          for (int sdx=0; sdx<3; sdx++) inpf.readLine();
	    	    	  if ((buf=inpf.readLine()) == null) return;
	    	    	  // Dashes become spaces so that displayTotals can split the totals line with
	    	    	  // a whitespace StringTokenizer.
	    	    	  buf = buf.replaceAll("-"," ");
	    	    	  HT_totals.put("t", buf);
	    	    	  for (int sdx=0; sdx<4; sdx++) inpf.readLine();
	    	    	  buf = inpf.readLine();
	    	    	  HT_totals.put("n", buf);
	    	    	  buf = inpf.readLine();
	    	    	  HT_totals.put("s", buf);
	    	    	  buf = inpf.readLine();
	    	    	  HT_totals.put("e", buf);
	    	    	  buf = inpf.readLine();
	    	    	  HT_totals.put("w", buf);
	    	      } 
	    	      catch (IOException f){return;}
	    	}
	        // After a totals block, buf holds the "w" line, which is then tested as a possible
	        // grid header. A null buf at end of input ends the read through the caught
	        // NullPointerException.
	        try {
	     	    if (!buf.trim().startsWith("<grid data>"))
	    	        continue;
	        } catch (NullPointerException npe) {return;}
	        
		    // Grid Line was found
	
		    StringTokenizer st = new StringTokenizer(buf, "|");
		    st.nextToken(); // skip "<grid data>"
		    String period = st.nextToken().trim();
		    String type = st.nextToken().trim();
		    st.nextToken(); // skip
		    String units = st.nextToken().trim();
		    type = type + " " + units;
		    // One MinMax is kept per type and shared by every period of that type. The z axis
		    // range therefore stays the same when the user switches periods.
		    MinMax mm = HT_minMax.get(type);
		    if (mm == null) mm = new MinMax();
		    Vector<double[]> rtnVec = new Vector<double[]>();
		    while (true)
		    {
		    	double[] linArry = readDoubles(inpf, 0);
		    	// A null return marks the "</grid data>" line. Only at that point is the finished
		    	// grid registered and new period or type entries added to the combos. JCB_period
		    	// and JCB_type must already be set before this runs.
		    	if (linArry == null) 
		    	{
		    	   HT_minMax.put(type, mm);
		    	   HT_units.put(type, units);
		    	   // The key is period and type concatenated with no separator. initChart rebuilds
		    	   // it from the trimmed combo texts, so both sides must build it the same way.
		    	   V_labels.add(period + type);
		    	   V_data.add(rtnVec);
			       if (!V_period.contains(period)) {V_period.add(period); JCB_period.addItem(period);}
			       if (!V_type.contains(type))   { V_type.add(type); JCB_type.addItem(type); }
		    	   break; 
		    	}
				for (int jdx=0; jdx<linArry.length; jdx++)
				{
					// Zero is skipped when negating so that it stays 0.0 and never becomes -0.0.
					// The min and max are then tracked on the value after negation.
					if (negateGrid(type) && (linArry[jdx]!=0.0))
						linArry[jdx]*=-1.0;
				    if (linArry[jdx] < mm.minValue)
					{
				    	mm.minValue = linArry[jdx];
					}
				    if (linArry[jdx] > mm.maxValue)
					{
				    	mm.maxValue = linArry[jdx];
					}
				}
				rtnVec.add(linArry);
		    }
	    }
  }
  /**
   * double array from input
   * @param inpf
   * @return
   */
  private double[] readDoubles(BufferedReader inpf, int numlay)
  {
	 // At end of input line is null and trim throws NullPointerException. Callers only reach this
	 // inside a grid or right after a marker line.
	 String line = readLine(inpf);
	 if (line.trim().startsWith("</grid data>")) return null;
	 StringTokenizer st = new StringTokenizer(line, " ");
	 // numlay 0 means the width is taken from the line's own token count. A positive numlay that
	 // exceeds the tokens throws NoSuchElementException.
	 if (numlay==0) numlay = st.countTokens();
	 double[] rtnval = new double[numlay];
	 for (int ldx=0; ldx<numlay; ldx++)
	 {
  		String dblstr = st.nextToken();
		rtnval[ldx] = Double.valueOf(dblstr.trim()).doubleValue();
	 }
	 return rtnval;
  }
  private String readLine(BufferedReader inpf)
  {
      try {
	 return inpf.readLine();
     } 
      catch (IOException e){ throw new UncheckedIOException(e); }
  }
  
  public void makeDrawField()
  {
	  DrawField df = new DrawField();
	  // The listener is registered before the events fire, so the field drawing receives the
	  // lengths and the wind direction.
	  addPropertyChangeListener(df);
	  df.setBackground(Color.white);
	  changes.firePropertyChange("SimRegLenX", "", ""+xLen);
	  changes.firePropertyChange("SimRegLenY", "", ""+yLen);
	  changes.firePropertyChange("WeaWindDir", "", ""+windAng);
	  df.setSize(100, 100);
	  df.setVisible(true);
	  df.setLocation(0,0);
	  od.JP_drawField.add(df);
  }
  
  private final PropertyChangeSupport changes = new PropertyChangeSupport(this);
  @Override
  public void addPropertyChangeListener(PropertyChangeListener l) {
			changes.addPropertyChangeListener(l);
  }
  @Override
  public void removePropertyChangeListener(PropertyChangeListener l) {
			changes.removePropertyChangeListener(l);
  }

  public static void main(String args[]) throws java.io.FileNotFoundException
  {
		Surface surf = new Surface();
		// Empty boxes: readTables fills them and selects the first period and type read, whose
		// names carry the units that initChart looks them up by.
		surf.JCB_period = new JComboBox<String>();
		surf.JCB_type = new JComboBox<String>();
		surf.init();
	    
	    JFrame demoFrame = new JFrame("Surface Demo");
	    demoFrame.getContentPane().add(surf.chart3d);
	    surf.loadData(new TFile("WE_data/input_files", "test.sgrd"));
	    demoFrame.pack();
	    demoFrame.setVisible(true);
	    demoFrame.setSize(800, 600);
	    demoFrame.invalidate();
	    demoFrame.repaint();
	    demoFrame.setVisible(true);
  }
}
