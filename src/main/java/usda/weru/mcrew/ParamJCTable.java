package usda.weru.mcrew;

import com.klg.jclass.cell.editors.BaseCellEditor;
import com.klg.jclass.cell.editors.JCComboBoxCellEditor;
import com.klg.jclass.cell.editors.JCStringCellEditor;
import com.klg.jclass.cell.renderers.JCComboBoxCellRenderer;
import com.klg.jclass.table.CellStyleModel;
import com.klg.jclass.table.JCCellBorder;
import com.klg.jclass.table.JCCellStyle;
import com.klg.jclass.table.JCEditCellEvent;
import com.klg.jclass.table.JCEditCellListener;
import com.klg.jclass.table.JCTable;
import com.klg.jclass.table.JCTableDataEvent;
import com.klg.jclass.table.JCTableDataListener;
import com.klg.jclass.table.data.JCEditableVectorDataSource;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.help.CSH;
import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JComboBox;

/* This class builds a table containing a categories parameters.
*  It notifies the corresponding tables of edits and
*  shows the parameter tooltips. */
class ParamJCTable extends JCTable implements JCEditCellListener, MouseMotionListener {

  // table headers
  public String[] mHeaderRow =
      {"Parameter", "Value", "Units"};

  int PROMPTCOLUMN = 0;
  int VALUECOLUMN = 1;
  int UNITSCOLUMN = 2;

  public String getCategoryName() {
    return c_categoryName;
  }

  private String c_categoryName;
  boolean mDataChanged = false;
  CropObject c_cropObject;
  Vector c_catParams;
  // data source
  JCEditableVectorDataSource mVDataSource;
  // styles
  JCCellStyle mCellStyle;
  JCCellStyle mValueCellStyle;
  JCStringCellEditor se;
  NotesCrop notes;
  // dialog
  CropDlg parentDlg;
  String notesText = "Enter Notes Here";

  // constructor
  public ParamJCTable(CropDlg parentDlg, String categoryName) {
    // this() builds the whole table first, so c_categoryName and parentDlg are still null while
    // the setup runs.
    this();
    c_categoryName = categoryName;
    this.parentDlg = parentDlg;
  }

  public int YtoRow2(int y) {
    return super.YtoRow(y);
  }

  public ParamJCTable() {
    super();
    System.out.println("ParamJCTable : Constructor Start ");
    mVDataSource = new JCEditableVectorDataSource();
    System.out.println("ParamJCTable : Constructor 152 ");
    setDataSource(mVDataSource);
    System.out.println("ParamJCTable : Constructor 154 ");
    setTableLooks();
    System.out.println("ParamJCTable : Constructor 156");

    // Any cell set with command 1 marks the table as changed. The save methods check this flag.
    this.getDataSource().addTableDataListener(new JCTableDataListener() {
      public void dataChanged(JCTableDataEvent jctde) {
        // command 1: a cell value was set
        if (jctde.getCommand() == 1) {
          int x = jctde.getRow();
          int y = jctde.getColumn();
          System.out.println("TableDataListener-Row = " + x +
                             "Col = " + y + "Value = " +
                             mVDataSource.getTableDataItem(x, y));
          /* The table was edited - mark the data as changed */
          mDataChanged = true;
        }
      }
    });

    // listeners
    addEditCellListener(this);
    // Mouse motion drives the per-row tooltip in mouseMoved.
    this.addMouseMotionListener(this); // to provide tip text
    CSH.addManager(new ParamTableCSHManager(this));

    // string editor that commits its edit when it loses focus
    se = new JCStringCellEditor();
    se.addFocusListener(this);
  }

  public void focusGained(FocusEvent fe) {
  }

  public void focusLost(FocusEvent fe) {
    Component otherC = fe.getOppositeComponent();
    // When the table itself loses focus to the notes button, the click is passed on to the button.
    // This opens the notes with a single press.
    if (fe.getSource() instanceof JCTable) {
      if (otherC != null && otherC instanceof AbstractButton &&
          ((AbstractButton) otherC).getText().equals(notesText)) {
        ((AbstractButton) otherC).doClick();
      }
    }
    else if (fe.getSource() instanceof BaseCellEditor) {
      // When focus moves from the string editor into a combo box, no commit is made here. The
      // combo box's own item listener commits its choice.
      if (otherC instanceof JComboBox) {
        return;
      }
      // Any other focus loss from the editor commits the typed text, so it reaches the data source
      // and raises the change flags. If focus went to a button, the button is then clicked, so the
      // same mouse press still acts.
      this.commitEdit(true);
      System.out.println("editor Committed");
      if (otherC != null && otherC instanceof AbstractButton) {
        ( (AbstractButton) otherC).doClick();
      }
    }
  }

  String beforeEditValue = "";
  //Code for JTable Tip text Support.
  public void mouseMoved(MouseEvent me) {
    try {
      // getParamName maps the row to its parameter, skipping those that take no row.
      // Any failure, such as no row under the mouse or no parameters set yet, is swallowed, and
      // the tooltip is left as it was.
      int r = YtoRow(me.getY());
      String paramName = getParamName(r);

      // get this parameter's tooltip
      String tipText = (String) parentDlg.c_tooltipTable.get("CropDrill:" +
          paramName);

      if (tipText != null) {
        setToolTipText("<html>" + tipText + "</html>");
      }
      else {
        setToolTipText("");
      }
    }
    catch (Exception e) { // no tooltip when the row cannot be resolved
    }
  }

  public void mouseDragged(MouseEvent e) {}

  String afterEditValue = "";
  public void beforeEditCell(JCEditCellEvent evt) {
    int i = evt.getRow();
    int j = evt.getColumn();
    beforeEditValue = (String) getDataSource().getTableDataItem(i, j);

  }

  public void editCell(JCEditCellEvent evt) {
  }

  public void afterEditCell(JCEditCellEvent evt) {
    int i = evt.getRow();
    int j = evt.getColumn();
    afterEditValue = (String) getDataSource().getTableDataItem(i, j);

    // Nothing is reported unless both values are present. Cells without text, such as empty cells,
    // are ignored.
    if (beforeEditValue == null || afterEditValue == null) {
      return;
    }
    System.out.print("CropDlg : afterEditCell():Before Edit: " + beforeEditValue +
                     "  after Edit: " + afterEditValue);

    // Other tables are told only when the text really changed. Re-entering the same value does not
    // mark the dialog changed.
    if (!beforeEditValue.equals(afterEditValue)) {
      CropDlg.dataChanged = true;
      // look up param name
      String paramName = getParamName(i);
      parentDlg.notfiyTablesOfChange(paramName, afterEditValue);
    }
  }

  // get the parameter name for a row, skipping parameters
  // that are hidden in this category
  public String getParamName(int row) {
    // The row number counts only displayed rows, while c_catParams also holds hidden parameters
    // and ones the crop lacks, which setDataTab gives no row. The loop walks c_catParams from the
    // start, passing those and counting down the displayed ones until it reaches the row.
    int k = 0;
    String paramName = (String) c_catParams.get(k);

    /* Determine if this parameter has either hidden,
       read-only or read-write attributes for the
       various dialog tabs.
     */
    CropMeta meta = (CropMeta) ConfigData.getObjectMeta("crop");
    // The loop ends only on the displayed parameter of the row. If there is none, as for a row
    // past the last or a negative one, the get call runs past the end of the Vector and throws.
    while (true) {

      ParameterMeta pm = meta.getParameterMeta(paramName);
      String displayAtt = pm == null ? null : pm.getGroupAttribute(c_categoryName, "displayattribute");
      if (c_cropObject.getParameter(paramName) == null ||
          (displayAtt != null && displayAtt.equals("H")) || row-- != 0) {
        k++;
        paramName = (String) c_catParams.get(k);
      }
      else {
        return paramName;
      }
    }
  }

  private void setTableLooks() {
    // set table layout style
    setColumnLabelDisplay(true);
    setRowLabelDisplay(false);

    setDoubleBuffered(true);
    setAutoScroll(3);
    // One row is frozen so it stays in place while the table scrolls.
    setFrozenRows(1);

    // default style
    mCellStyle = (JCCellStyle) getDefaultCellStyle();
    mCellStyle.setCellBorder(new JCCellBorder(4));
    mCellStyle.setEditable(false);
    mCellStyle.setBackground(Color.lightGray);

    mValueCellStyle = (JCCellStyle) getDefaultCellStyle().clone();
    mValueCellStyle.setBackground(Color.white);
    mValueCellStyle.setEditable(true);
    // -997: all rows
    setCellStyle(-997, VALUECOLUMN, mValueCellStyle);
    // When called from the no-argument constructor, se is still null here, so the editor is
    // created at this point.
    if (se == null) {
      se = new JCStringCellEditor();
    }
    mValueCellStyle.setCellEditor(se);
    se.addFocusListener(this);
    // default label style (column labels)
    CellStyleModel labelStyle = getDefaultLabelStyle();
    labelStyle.setFont(new Font("Dialog", Font.BOLD, 12));
    labelStyle.setCellBorderSides(15);

    // column widths (-998: row label)
    setMinWidth(-998, 75);
    setMinWidth(0, 270);
    setMinWidth(1, 240);
    setMinWidth(2, 70);

    // color
    setFocusColor(Color.red);

    // add column headers to data source
    mVDataSource.setColumnLabels(mHeaderRow);

    // add enough columns for column headers and no rows
    mVDataSource.setNumColumns(mHeaderRow.length);
    mVDataSource.setNumRows(0);
  }

  public void clear() {
    mVDataSource.clearCells();
    // After the cells are cleared, the row count goes back to 0.
    mVDataSource.setNumRows(0);
  }

  public void setDataTab(CropObject crop, Vector categoryParams) {
    c_cropObject = crop;
    c_catParams = categoryParams;
    // The flag starts true and is cleared by any parameter that will be shown: one with no display
    // attribute, "E" or "V". A parameter whose Parameter is null, or whose attribute is "H",
    // leaves it unchanged.
    c_cropObject.allParamsHidden = true;
    Vector v = null;
    v = categoryParams;
    int size = v.size();
    System.out.println("ParamJCTable:setDataTab(): Number of Params is : " + size);
    // return if there are no parameters
    if (size == 0) {
      System.err.println("ParamterJCTable:setDataTab(): Crop Object	has no parameters");
      mVDataSource.clearCells();
      return;
    }

    JCComboBoxCellEditor c;

    Parameter p;
    ParameterMeta pm;
    CropMeta cm;
    String paramName, paramValue;
    String prompt;
    String type;
    String unit;
    String displayAtt;
    String valueAtt;
    String format;
    Hashtable choices;
    int index = 0, i, j, numCols;
    int counter = 0;
    cm = (CropMeta)ConfigData.getObjectMeta("crop");
    // clear old formatting & old values, but not column headers
    clearSelectedCells();
    mVDataSource.clearCells();
    // Styles are reset to the defaults for every row before the per-cell styles are applied again.
    // Styles from the previous fill do not survive.
    setCellStyle(-997, -997, mCellStyle);
    setCellStyle(-997, VALUECOLUMN, mValueCellStyle);
    // set the data
    i = 0;
    j = 0;
    numCols = getNumColumns();
    // The counter walks categoryParams, and index counts the rows actually written. Skipped
    // parameters take no row, so index can end below size.
    for (counter = 0; counter < size; counter++) {
      j = 0;
      paramName = (String) v.get(counter);
      prompt = null;
      type = null;
      displayAtt = null;
      valueAtt = null;
      format = null;
      unit = null;
      choices = null;

      p = crop.getParameter(paramName);
      if (p == null) {
        continue; // crop with no param
      }
      pm = null;
      paramValue = p.get("value");
      System.out.println("CropDlg:setDataTab paramname = " + paramName +
                         ", paramvalue = " +
                         paramValue + " index = " + counter +
                         " XMLConstants sValue is " +
                         "value");

      if (cm != null) {
        pm = cm.getParameterMeta(paramName);
        if (pm != null) {
          prompt = pm.getPrompt();
          type = pm.getType();
          unit = pm.getUnit(ConfigData.kDisplayUnit);
          // Unit 0 is the fallback when the parameter has no unit for the current display setting.
          if (unit == null) {
            unit = pm.getUnit(XMLConstants.kPrimaryUnit);
          }

          displayAtt = pm.getGroupAttribute(c_categoryName, "displayattribute");
          valueAtt = pm.getGroupAttribute(c_categoryName, "valueattribute");
          format = pm.getGroupAttribute(c_categoryName, "format");
          choices = pm.getChoices();

        }
        else {
          System.out.println("CropDlg:setDataTab: Theres no parameter meta for parameter " +
                             paramName);
        }
      }

      // do I display this parameter?
      if (displayAtt == null) {
        System.err.println("CropDlg:setDataTab(): Theres no display attribute for parameter " +
                           paramName +
                           " in the crop_lang.xml file");
        // With no display attribute, the parameter is shown read-only as "V".
        displayAtt = "V";
        c_cropObject.allParamsHidden = false;
      }
      else if (displayAtt.equals("E")) {
        c_cropObject.allParamsHidden = false;
      }
      else if (displayAtt.equals("V")) {
        c_cropObject.allParamsHidden = false;
      }
      else if (displayAtt.equals("H")) {
        continue;
      }

      // how to display the value: string or choice?
      if (valueAtt == null) {
        System.err.println("CropDlg:setDataTab(): Theres no value attribute for parameter " +
                           paramName +
                           " in the crop_lang.xml file");
        // With no value attribute, the parameter falls through to the plain string-cell branch
        // below.
        valueAtt = "int";
      }

      // OK, now I format and set the prompt
      if (prompt == null || prompt.length() == 0) {
        // No prompt for this parameter in config file
        prompt = paramName;
      }
      // The prompt cell is written before the value type is checked. So a choice parameter with no
      // choices keeps its row with the prompt alone, as saveTabDataSource counts it.
      mVDataSource.setTableDataItem(prompt, index, j++);

      // Set and format the value
      if (valueAtt.equals("C")) {
        System.out.println("choice attribute");
        if (choices == null) {
          System.err.println("OprnDlg:setDataTab(); " + paramName +
                             " has no Choices");
          index++;
          continue;
        }
        Enumeration e = choices.elements();
        // load the elements into a vector
        Vector choiceVector = new Vector();
        while (e.hasMoreElements()) {
          choiceVector.add( (String) e.nextElement());
        }
        // sort the choice elements
        Collections.sort(choiceVector);
        c = new JCComboBoxCellEditor(choiceVector.toArray());

        JCComboBoxCellRenderer crenderer = new
            JCComboBoxCellRenderer(choiceVector.toArray());

        // select the choice matching the stored value
        c.setSelectedItem(choices.get(paramValue));
        crenderer.setSelectedItem(choices.get(paramValue));
        JCCellStyle pStyle = (JCCellStyle) mValueCellStyle.clone();
        pStyle.setCellEditor(c);
        pStyle.setCellRenderer(crenderer);
        if (displayAtt != null && displayAtt.equals("E")) {
          pStyle.setEditable(true);
        }
        setCellStyle(index, j, pStyle);

        // force editor to commit for single-click response on dropdown menu
        JComboBox c2 =
            (JComboBox) (pStyle.getCellEditor().getComponent());
        c2.addItemListener(new ItemListener() {
          public void itemStateChanged(ItemEvent ie) {
            if (ie.getStateChange() == ItemEvent.SELECTED) {
              commitEdit(true);
            }
          }
        });
        // register parameter with table data source (2: choice)
        parentDlg.registerParamOnTable(paramName, mVDataSource, index, j, 2);
        // The cell holds the display text, not the key. saveTabDataSource maps it back to a key.
        mVDataSource.setTableDataItem(choices.get(paramValue), index, j++);
      }
      // for Notes Parameter
      else if (valueAtt.equals("T")) {
        System.out.println("SetDataTab:MultiLine Text attribute for NOTES");
        // Only the notes dialog from the most recent notes row is kept in notes.
        // notesButton_clicked uses it.
        notes = new NotesCrop("Crop File Notes", parentDlg, this, paramValue, index, j);
        JCCellStyle NotesCellStyle = (JCCellStyle) mValueCellStyle.clone();
        NotesCellStyle.setCellEditor(new ButtonEditor(notesText));
        NotesCellStyle.setCellRenderer(new ButtonRenderer(notesText));

        if (displayAtt != null && displayAtt.equals("E")) {
          NotesCellStyle.setEditable(true);
        }
        NotesCellStyle.setBackground(Color.lightGray);
        NotesCellStyle.setForeground(Color.BLACK);
        setCellStyle(index, j, NotesCellStyle);
        JButton btn2 =
            (JButton) (NotesCellStyle.getCellEditor().getComponent());
        btn2.setSize(60, 8);
        btn2.setPreferredSize(new Dimension(60, 8));
        btn2.setOpaque(true);
        btn2.setText(notesText);
        btn2.addActionListener(new ActionListener() {
          public void actionPerformed(ActionEvent ae) {
            System.out.println("setDataTab():Button pressed");
            notesButton_clicked(ae);
          }
        });
        // register parameter with table data source (3: notes)
        parentDlg.registerParamOnTable(paramName, mVDataSource, index, j, 3);
        mVDataSource.setTableDataItem(paramValue, index, j++);
      }
      else {
        // not a choice value, so set for string or int/double, read-only or read-write
        if (displayAtt.equals("V")) { // is this is a read-only value?
          JCCellStyle pStyle = (JCCellStyle) mValueCellStyle.clone();
          pStyle.setEditable(false);
          pStyle.setBackground(Color.lightGray);
          setCellStyle(index, j, pStyle);
        }
        if (format != null) { // set the format
          // The current style is cloned before the renderer is set. Otherwise the renderer would
          // go onto a style that may be shared with other cells, such as mValueCellStyle.
          setCellStyle(index, j,
                       (JCCellStyle) ( (JCCellStyle) getCellStyle(index, j)).
                       clone());
          getCellStyle(index, j).setCellRenderer(new
                                                 MyFormattedCellRenderer(format));
        }

        // Values are converted for display only when kDisplayUnit is 1. Choice and notes values
        // are never converted.
        if (ConfigData.kDisplayUnit == XMLConstants.kAlternateUnit &&
            pm != null) { // convert to the alternate units for display
          paramValue = pm.convertToAlternateUnits(paramValue);
        }

        // register parameter with table data source (1: string)
        parentDlg.registerParamOnTable(paramName, mVDataSource, index, j, 1);
        mVDataSource.setTableDataItem(paramValue, index, j++);
      }

      // Place the parameter's display unit in the cell
      mVDataSource.setTableDataItem(unit, index, j++);

      // increment the row number
      index++;
    } // end param loop

    // set the number of rows we display to limit the table size
    mVDataSource.setNumRows(index);

  } //end of fn setDataTab

  public void notesButton_clicked(ActionEvent ae) {
    // The text comes from the current cell, which is the notes cell whose button was pressed.
    int row = getCurrentRow();
    int col = getCurrentColumn();
    String txt = (String) getDataSource().getTableDataItem(row, col);

    notes.setText(txt);

    // On the first press the dialog is shown and marked present. On later presses it is brought
    // forward only if it is not already the active window.
    if (notes.notesPresent == false) {
      notes.setVisible(true);
      notes.notesPresent = true;
    }
    else {
      if (notes.isActive()) {

      }
      else {
        notes.toFront();
        notes.setVisible(true);
        notes.requestFocus();
      }

    }

  }

  /**
   * This is the same as setDataTab, but it covers every parameter of the crop and reads the plain
   * attributes instead of the ones for this category. It does not change allParamsHidden, ignores
   * the format attribute, and registers nothing with the dialog.
   */
  public void setData(CropObject crop) {
    /* this sets the data for all parameters of the crop object */
    Vector v = null;
    v = crop.getParameterNames();
    if (v == null) {
      System.out.println("No crop object.");
      return;
    }
    int size = v.size();
    // return if there are no parameters
    if (size == 0) {
      System.err.println("ParamterJCTabel:setData(): Crop Object	has no parameters");
      mVDataSource.clearCells();
      return;
    }
    JCComboBoxCellEditor c;
    Parameter p;
    ParameterMeta pm;
    CropMeta cm;
    String paramName, paramValue;
    String prompt;
    String type;
    String unit;
    String displayAtt;
    String valueAtt;
    String format;
    Hashtable choices;
    int index = 0, i, j, numCols;
    int counter = 0;
    cm = (CropMeta)ConfigData.getObjectMeta("crop");

    // clear old formatting & old values, but not column headers
    clearSelectedCells();
    mVDataSource.clearCells();
    setCellStyle(-997, -997, mCellStyle);
    setCellStyle(-997, VALUECOLUMN, mValueCellStyle);

    // set the data
    i = 0;
    j = 0;
    numCols = getNumColumns();

    for (counter = 0; counter < size; counter++) {
      j = 0;
      paramName = (String) v.get(counter);
      prompt = null;
      type = null;
      displayAtt = null;
      valueAtt = null;
      format = null;
      unit = null;
      choices = null;

      p = crop.getParameter(paramName);
      pm = null;
      // Here p is not checked for null, unlike in setDataTab. Every name from getParameterNames is
      // expected to have a Parameter.
      paramValue = p.get("value");
      System.out.println("CropDlg:setData paramname = " + paramName +
                         ", paramvalue = " +
                         paramValue + " index = " + counter);
      if (cm != null) {
        pm = cm.getParameterMeta(paramName);
        if (pm != null) {
          prompt = pm.getPrompt();
          type = pm.getType();
          unit = pm.getUnit(ConfigData.kDisplayUnit);
          if (unit == null) {
            unit = pm.getUnit(XMLConstants.kPrimaryUnit);
          }
          displayAtt = pm.getAttribute("displayattribute");
          valueAtt = pm.getAttribute("valueattribute");
          choices = pm.getChoices();
        }
        else {
          System.out.println("CropDlg:setData: Theres no parameter meta for parameter " +
                             paramName);
        }
      }
      // do I display this parameter?
      if (displayAtt == null) {
        System.err.println("CropDlg:setData(): Theres no display attribute for parameter " +
                           paramName +
                           " in the crop_lang.xml file");
        displayAtt = "V";
      }
      else if (displayAtt.equals("H")) {
        continue;
      }
      // how to display the value: string or choice?
      if (valueAtt == null) {
        System.err.println("CropDlg:setData(): Theres no value attribute for parameter " +
                           paramName +
                           " in the crop_lang.xml file");
        valueAtt = "int";
      }

      // OK, now I format and set the prompt
      if (prompt == null || prompt.length() == 0) {
        // No prompt for this parameter in config file
        prompt = paramName;
      }
      mVDataSource.setTableDataItem(prompt, index, j++);
      // Set and format the value
      if (valueAtt.equals("C")) {
        System.out.println("choice attribute");
        if (choices == null) {
          System.err.println("OprnDlg:setData(); " + paramName +
                             " has no Choices");
          index++; // keeps the row, as saveDataSource counts it
          continue;
        }
        Enumeration e = choices.elements();
        // load the elements into a vector
        Vector choiceVector = new Vector();
        while (e.hasMoreElements()) {
          choiceVector.add( (String) e.nextElement());
        }
        // sort the choice elements
        Collections.sort(choiceVector);

        c = new JCComboBoxCellEditor(choiceVector.toArray());

        JCComboBoxCellRenderer crenderer = new
            JCComboBoxCellRenderer(choiceVector.toArray());

        // select the choice matching the stored value
        c.setSelectedItem(choices.get(paramValue));
        crenderer.setSelectedItem(choices.get(paramValue));
        JCCellStyle pStyle = (JCCellStyle) mValueCellStyle.clone();
        pStyle.setCellEditor(c);
        pStyle.setCellRenderer(crenderer);
        if (displayAtt != null && displayAtt.equals("E")) {
          pStyle.setEditable(true);
        }
        setCellStyle(index, j, pStyle);
        // force editor to commit for single-click response on dropdown menu
        JComboBox c2 =
            (JComboBox) (pStyle.getCellEditor().getComponent());
        c2.addItemListener(new ItemListener() {
          public void itemStateChanged(ItemEvent ie) {
            if (ie.getStateChange() == ItemEvent.SELECTED) {
              commitEdit(true);
            }
          }
        });
        mVDataSource.setTableDataItem(choices.get(paramValue), index, j++);
      }
      // for Notes Parameter
      else if (valueAtt.equals("T")) {
        System.out.println("SetData:MultiLine Text attribute for NOTES");
        JCCellStyle NotesCellStyle = (JCCellStyle) mValueCellStyle.clone();
        NotesCellStyle.setCellEditor(new ButtonEditor(notesText));
        NotesCellStyle.setCellRenderer(new ButtonRenderer(notesText));
        if (displayAtt != null && displayAtt.equals("E")) {
          NotesCellStyle.setEditable(true);
        }
        NotesCellStyle.setBackground(Color.lightGray);
        NotesCellStyle.setForeground(Color.BLACK);
        setCellStyle(index, j, NotesCellStyle);
        JButton btn2 =
            (JButton) (NotesCellStyle.getCellEditor().getComponent());
        btn2.setSize(60, 8);
        btn2.setPreferredSize(new Dimension(60, 8));
        btn2.setOpaque(true);
        btn2.setText(notesText);
        // In this method the notes button only logs the press. It opens no dialog.
        btn2.addActionListener(new ActionListener() {
          public void actionPerformed(ActionEvent ae) {
            System.out.println("setDataTab():Button pressed");
          }
        });
      }
      else {
        // not a choice value, so set for string or int/double, read-only or read-write
        if (displayAtt.equals("V")) { // is this is a read-only value?
          JCCellStyle pStyle = (JCCellStyle) mValueCellStyle.clone();
          pStyle.setEditable(false);
          pStyle.setBackground(Color.lightGray);
          setCellStyle(index, j, pStyle);
        }
        if (ConfigData.kDisplayUnit == XMLConstants.kAlternateUnit &&
            pm != null) { // convert to the alternate units for display
          paramValue = pm.convertToAlternateUnits(paramValue);
        }
        mVDataSource.setTableDataItem(paramValue, index, j++);
      }
      // Place the parameter's display unit in the cell
      mVDataSource.setTableDataItem(unit, index, j++);
      // increment the row number
      index++;
    } // end param loop

    // set the number of rows we display to limit the table size
    mVDataSource.setNumRows(index);
  }

  /**
   * This walks crop.getParameterNames in the same order as setData. It writes back only when the
   * table was edited since the last save.
   */
  public void saveDataSource(CropObject crop) {
    int index = 0, j, numCols;
    if (crop == null) {
      return;
    }
    // if table wasn't changed, then no need to save
    if (mDataChanged == false) {
      return;
    }
    CropDlg.dataChanged = true;
    // The flag is cleared before the loop, so a failure part way through does not trigger a second
    // save.
    mDataChanged = false;
    Vector v = null;
    String newValue = null, oldValue = null, properValue;
    // Classes used to hold data
    Parameter p;
    ParameterMeta pm;
    CropMeta cm;
    // names from the config file
    String paramName, prompt, type, layerName;
    // choices from the config file - this is valid only if type is choice
    Hashtable choices;
    v = crop.getParameterNames();

    // look up meta data for crop object
    int size = v.size(), i = 0;
    numCols = getNumColumns();
    cm = (CropMeta)ConfigData.getObjectMeta("crop");
    for (int k = 0; k < size; k++) {
      layerName = null;
      pm = null;
      paramName = (String) v.get(k);
      choices = null;
      p = crop.getParameter(paramName);
      String displayAtt = null;
      String valueAtt = null;
      if (p == null) {
        System.err.println(
            "CropDlg:saveDatasource(): Theres no parameter value for parameter " +
            paramName);
        continue;
      }
      if (cm != null) {
        pm = cm.getParameterMeta(paramName);
        if (pm != null) {
          displayAtt = pm.getAttribute("displayattribute");
          valueAtt = pm.getAttribute("valueattribute");
          choices = pm.getChoices();
          System.out.println(" CropDlg:saveDatasource: Dispaly Attribute :-" +
                             displayAtt + "Value Attribute :-" + valueAtt);
        }
        else {
          System.out.println("CropDlg:saveDatasource: Theres no parameter meta for parameter " +
                             paramName);
        }
      }

      if (displayAtt != null && displayAtt.equals("H")) {
        continue; // Don't save the non-displayed parameters
      }


      // notes are not saved from the table, but setData gave them a row
      if ("T".equals(valueAtt)) {
        i++;
        continue;
      }
      // set the oldvalue and the newvalue for comparision
      oldValue = p.get("value");

      // The table rows are read in order with their own counter i, which advances for every
      // parameter that setData gave a row, notes included. This counter must advance in step with
      // the index used when the rows were filled, or a value lands on the wrong parameter.
      newValue = (String) mVDataSource.getTableDataItem(i++, VALUECOLUMN);
      System.out.println("Row index = " + i + "Column index = " + VALUECOLUMN +
                         " New value = " + newValue + " Old value = " +
                         oldValue);
      if (newValue == null) {
        System.out.println("CropDlg:saveDataSource Param '" + paramName +
                           "' is null");
        continue;
      }
      // Choice cells hold the display text, but the parameter stores the key. The loop maps back
      // by scanning for the entry whose value equals the text. If nothing matches, the parameter
      // keeps its old value.
      if (valueAtt != null && valueAtt.equals("C")) {
        if (choices != null) {
          Enumeration e = choices.keys();
          while (e.hasMoreElements()) {
            String key = (String) e.nextElement();
            String value = (String) choices.get(key);
            if (value.equals(newValue)) {
              p.setValue(key);
              break;
            }
          }
        }
        else {
          System.err.println("OprnDlg:setData(); " + paramName +
                             " has no Choices");
          continue;
        }
      }
      else {
        String Conv2METRIC = newValue;
        // Values are converted back to primary units whenever kDisplayUnit is not 0.
        if (ConfigData.kDisplayUnit != XMLConstants.kPrimaryUnit) { // convert back to primary units
          if (pm != null) {
            Conv2METRIC = pm.convertToPrimaryUnits(newValue);
          }
          System.out.println("CropDlg:saveDataSource() : Converted new value " +
                             newValue + " to " + Conv2METRIC);
        }
        // The table shows alternate units, but the stored value is in primary units. Converting
        // back first means the compare and the store both work in the units p already holds. For
        // example, a value shown converted and not edited returns to its stored form and is not
        // rewritten.
        if (!oldValue.equals(Conv2METRIC)) {
          properValue = Conv2METRIC;
          if (pm != null) {
            properValue = pm.convertToProperType(properValue);
          }
          p.setValue(properValue);
        }
        continue;
      }
    }
  }

  /**
   * Save table data source in crop object.
   * @param crop CropObject
   * @param categorizedParams Vector
   */
  public void saveTabDataSource(CropObject crop, Vector categorizedParams) {

    // An empty list returns before the change flags are touched, so a pending change stays marked.
    if (categorizedParams.isEmpty()) {
      System.out.println(
          "===================================== saveTabDataSource : VECTOR param is EMPTY =================================");
      return;
    }

    int index = 0, j, numCols;
    if (crop == null) return;

    // if table wasn't changed, then no need to save
    if (mDataChanged == false) return;

    CropDlg.dataChanged = true;
    mDataChanged = false;
    Vector v = null;
    String newValue = null, oldValue = null, properValue;
    // Classes used to hold data
    Parameter p;
    ParameterMeta pm;
    CropMeta cm;
    // names from the config file
    String paramName, prompt, type, layerName;
    // choices from the config file - this is valid only if type is choice
    Hashtable choices;
    v = categorizedParams;

    // look up meta data for crop object
    int size = v.size(), i = 0;
    System.out.println("CropDlg : saveTabDataSource() : # Parameter Names : " +
                       size);
    numCols = getNumColumns();
    cm = (CropMeta)ConfigData.getObjectMeta("crop");
    for (int k = 0; k < size; k++) {
      layerName = null;
      pm = null;
      paramName = (String) v.get(k);
      System.out.println(
          "CropDlg : saveTabDataSource() : Parameter Name is :--" + paramName);
      String displayAtt = null;
      String valueAtt = null;
      choices = null;
      p = crop.getParameter(paramName);
      if (p == null) {
        System.err.println(
            "CropDlg:saveTabDataSource(): Theres no parameter value for parameter " +
            paramName);
        continue;
      }
      if (cm != null) {
        pm = cm.getParameterMeta(paramName);
        if (pm != null) {
          // The attributes for this category are read here, as in setDataTab, so hidden parameters
          // are skipped the same way both times.
          displayAtt = pm.getGroupAttribute(c_categoryName, "displayattribute");
          valueAtt = pm.getGroupAttribute(c_categoryName, "valueattribute");
          choices = pm.getChoices();
          System.out.println(
              " CropDlg : saveTabDataSource() : Dispaly Attribute : " +
              displayAtt + " Value Attribute : " + valueAtt);
        }
        else {
          System.out.println(
              "CropDlg : saveTabDataSource() :  Theres no parameter meta for parameter " +
              paramName);
        }
      }

      if (displayAtt != null && displayAtt.equals("H")) {
        continue; // Don't save the non-displayed parameters
      }

      // set the oldvalue and the newvalue for comparision
      oldValue = p.get("value");

      // Row i must match the index setDataTab gave this parameter. Both methods skip a parameter
      // with no Parameter object or with display attribute "H", so their counters stay level for
      // those cases.
      newValue = (String) mVDataSource.getTableDataItem(i++, VALUECOLUMN);
      System.out.println("Row index = " + i + "Column index = " + VALUECOLUMN +
                         " New value = " + newValue + " Old value = " +
                         oldValue);
      if (newValue == null) {
        System.out.println("CropDlg : saveTabDataSource() : Param '" + paramName +
                           "' is null");
        continue;
      }
      if (valueAtt != null && valueAtt.equals("C")) {
        if (choices != null) {
          Enumeration e = choices.keys();
          while (e.hasMoreElements()) {
            String key = (String) e.nextElement();
            String value = (String) choices.get(key);
            if (value.equals(newValue)) {
              p.setValue(key);
              break;
            }
          }
        }
        else {
          System.err.println("CropDlg : saveTabDataSource() " + paramName +
                             " has no Choices");
          continue;
        }
      }
      else {
        String Conv2METRIC = newValue;
        if (ConfigData.kDisplayUnit != XMLConstants.kPrimaryUnit) { // convert back to primary units
          if (pm != null) {
            Conv2METRIC = pm.convertToPrimaryUnits(newValue);
          }
          System.out.println(
              "CropDlg:saveTabDataSource() : Converted new value " +
              newValue + " to " + Conv2METRIC);
        }
        // Only a changed value is written, after convertToProperType has normalised it. An
        // untouched cell leaves the stored text exactly as it was.
        if (!oldValue.equals(Conv2METRIC)) {
          properValue = Conv2METRIC;
          if (pm != null) {
            properValue = pm.convertToProperType(properValue);
          }
          p.setValue(properValue);
        }
        continue;
      }
    }
  } // saveTabDataSource()
}
