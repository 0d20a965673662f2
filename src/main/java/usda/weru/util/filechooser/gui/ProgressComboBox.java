package usda.weru.util.filechooser.gui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.io.Serializable;
import java.util.Vector;

import javax.swing.BoundedRangeModel;
import javax.swing.ComboBoxModel;
import javax.swing.DefaultBoundedRangeModel;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.ListCellRenderer;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Extends JComboBox to add horizontal progress filling behind the displayed
 * value.
 * 
 * The combo box installs its own renderer, which wraps the renderer set
 * through setRenderer and paints the progress fill when the combo box
 * itself (not a list cell) is drawn.
 * 
 */
public class ProgressComboBox
    extends JComboBox
    implements ChangeListener, Serializable
{    
    /**
     * Never null after construction. init installs a model with range 0..100 and value 0.
     */
    protected BoundedRangeModel c_progressModel;

    /**
     * The renderer supplied by callers. The renderer JComboBox actually uses stays the wrapping
     * ProgressListCellRenderer.
     */
    protected ListCellRenderer c_renderer;

    public ProgressComboBox(){
        super();
        init();
    }

    /**
     * Constructs a JComboBox that contains the elements in the
     * specified ComboBoxModel
     * @param comboBoxModel the model for the combo box items
     */
    public ProgressComboBox(ComboBoxModel comboBoxModel){
        super(comboBoxModel);
        init();
    }

    /**
     * Constructs a JComboBox that contains the items in the specified array
     * @param items the array of objects to use as list items in the combo box
     */
    public ProgressComboBox(Object[] items){
        super(items);
        init();
    }

    /**
     * Constructs a JComboBox that contains the items in the specified Vector
     * @param items the vector of objects to use as list items in the combo box
     */
    public ProgressComboBox(Vector<?> items){
        super(items);
        init();
    }
    
    /**
     * Does not call super, so the progress renderer stays installed; the given renderer is only
     * wrapped. While this is null, only the bare progress panel is drawn.
     */
    public void setRenderer(ListCellRenderer aListCellRenderer) {
        c_renderer = aListCellRenderer;
    }
    
    /**
     * Returns the model used to track progress.
     * @return the model used to track progress.
     */
    public BoundedRangeModel getProgressModel() {
        return c_progressModel;        
    }

    private void init() {
        // Range 0..100, value 0, extent 0, so the combo starts with no fill.
        setProgressModel(new DefaultBoundedRangeModel(0,0,0,100));
        // Goes to super because the override above only stores the inner renderer.
        super.setRenderer(new ProgressListCellRenderer());
    }

    /**
     * Allows programmatic setting of the model used to track and observe progress state
     * @param progressModel the desired model for tracking progress state
     */
    public void setProgressModel(BoundedRangeModel progressModel) {
        if (c_progressModel!=null){
            c_progressModel.removeChangeListener(this);
        }        
        c_progressModel = progressModel;
        c_progressModel.addChangeListener(this);
    }

    
    /* -------------- TRACK COMPONENT's PROGRESS METHODS ---------------*/
    
    /**
     * Returns the maximum (fully completed) value that can be reached.
     */    
    public int getMaximum() {
        return getProgressModel().getMaximum();
    }

    /**
     * Returns the minimum (fully uncompleted) value that can be reached.     
     */    
    public int getMinimum() {
        return getProgressModel().getMinimum();
    }

    /**
     * Returns the current value of completion.
     * (the amount of progress made)     
     */    
    public int getValue() {
        return getProgressModel().getValue();
    }
    
    /**
     * Set the maximum (fully completed) value that can be reached.
     * @param newMaximum the maximum (fully completed) value that can be reached
     */    
    public void setMaximum(int newMaximum) {
        getProgressModel().setMaximum(newMaximum);
    }

    /**
     * Set the minimum (fully uncompleted) value that can be reached.
     * @param newMinimum the minimum (fully uncompleted) value that can be reached
     */    
    public void setMinimum(int newMinimum) {
        getProgressModel().setMinimum(newMinimum);
    }

    /**
     * Set the current value of completion.
     * (the amount of progress made)
     */    
    public void setValue(int newValue) {
        getProgressModel().setValue(newValue);
    }

    /**
     * The range of completion progress can be set as an arbitrary range
     * of values.  This method returns the value of completion scaled to the
     * range [0,1].
     * @return the current progress
     */
    public double getPercentComplete(){        
        // For example, minimum 0, maximum 200 and value 50 give 0.25. When the maximum equals the
        // minimum, the value is pinned to that same number, so the result is 0/0 = NaN.
        long range = getMaximum() - getMinimum();
        return (((double)getValue()) - getMinimum())/range;
    }


    /* -------------- Progress COLORING METHODS ---------------*/
    
    // the color used to fill the completed portion
    protected Color c_progressColor1 = Color.white;
    // the color used for the edge drawn at the end of the completed portion
    protected Color c_progressColor2 = new Color(169,202,249);

    /**
     * Set the first color used in progress filling.
     * @param color the color to use
     */
    public void setProgressColor1(Color color){
        c_progressColor1 = color;        
    }
    
    /**
     * Set the second color used in progress filling.
     * @param color the color to use
     */
    public void setProgressColor2(Color color){
        c_progressColor2 = color;        
    }

    /**
     * Get the color used for the completed portion of the progress.
     * @return the progress color1 used for filling
     */    
    public Color getProgressColor1(){
        return c_progressColor1;
    }

    /**
     * Get the color used for the edge of the completed portion of the progress.
     * @return the progress color2 used for filling
     */    
    public Color getProgressColor2(){
        return c_progressColor2;
    }


    /* -------------- EVENT NOTIFICATION METHODS ---------------*/
    
    /**
     * Invoked when a change occurs.  When triggered, it
     * invokes an asynchronous revalidate and repaint.
     */  
    public void stateChanged(ChangeEvent ce){        
        // Change events may arrive on any thread, so the revalidate and repaint are posted to the
        // event dispatch thread.
        SwingUtilities.invokeLater(new Runnable() {
            public void run(){
                revalidate();
                repaint();
            }
        });
    }

        
    /* -------------- INNER CLASS ---------------*/
    
    /**
     * <p/>The ProgressListCellRenderer wraps the component returned by the
     * renderer set on the combo box and, when the combo box itself is being
     * drawn, paints the progress fill behind it.
     */
    class ProgressListCellRenderer
        extends JPanel
        implements ListCellRenderer
    {

    	protected Component c_component;

    	/**
    	 * the flag used to determine whether the combobox is drawing progress 
    	 * (yes, if this component is drawing the combo box itself) or
    	 * drawing a list cell rendering. If this flag is true, then the
    	 * combobox view is being drawn, else a list cell is being drawn.
    	 */
        protected boolean c_drawProgress;
        
        
        public ProgressListCellRenderer(){
            super();
            setLayout(new GridLayout(1,1));
            setOpaque(false);
        }

        /**
         * {@inheritDoc}
         */          
        public Component getListCellRendererComponent(JList jList, Object value, int index, boolean isSelected, boolean cellHasFocus) {
            // JComboBox renders the box's own displayed value with index -1; only then is the
            // progress drawn.
            c_drawProgress = index==-1;
            // The panel is reused for every cell, so the previous child is removed to keep exactly
            // one in the 1x1 grid.
            removeAll();
            if (c_renderer!=null){
                c_component = c_renderer.getListCellRendererComponent(jList, value, index, isSelected, cellHasFocus);
                add(c_component);
            } else {
                c_component = null;
            }
            return this;
        }

        /**
         * Draws the fill bar(s) for the progress bar and invokes normal
         * component painting logic.
         * {@inheritDoc}
         */          
        protected void paintComponent(Graphics g){
            if (c_drawProgress){
                // Fill width in pixels. For example, a 200-pixel-wide box at 0.25 gives 50. NaN
                // casts to 0.
                int progresslength = (int)(getWidth()*getPercentComplete());                             
                // Without a Graphics2D no fill is drawn, but the wrapped component still paints.
                if (g instanceof Graphics2D){
                    Graphics2D g2 = (Graphics2D)g;
                    g2.setColor(getProgressColor1());
                    g2.fillRect(0,0,progresslength,getHeight());
                    g2.setColor(getProgressColor2());
                    // A 5-pixel edge in the second color always follows the fill, even at zero
                    // progress.
                    g2.fillRect(progresslength,0,5,getHeight());
                } 
            } else {
                // The panel is non-opaque, so list cells get their background painted here
                // instead.
                g.setColor(getBackground());
                g.fillRect(0,0,getWidth(),getHeight());
            }
            // Painted last so the wrapped component draws on top of the fill.
            super.paintComponent(g);
        }
    }
    
}
