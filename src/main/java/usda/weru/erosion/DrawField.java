package usda.weru.erosion;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.geom.Path2D;
import java.awt.geom.Rectangle2D;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JPanel;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * A small drawing of the simulation field: its outline to scale, north up, and an arrow for the
 * wind direction. It is fed with the property events {@code SimRegLenX} and {@code SimRegLenY}
 * (the field's lengths along X, west to east, and along Y, south to north) and
 * {@code WeaWindDir} (the direction the wind comes from, in degrees clockwise from north), each
 * value a number in a String.
 */
public class DrawField extends JPanel implements PropertyChangeListener {

    private static final long serialVersionUID = 1L;
    private static final Logger LOGGER = LogManager.getLogger(DrawField.class);

    /**
     * All three stay 0 until their first event. The outline is drawn only once both lengths are
     * above 0.
     */
    private double c_xLen = 0.0;
    private double c_yLen = 0.0;
    private double c_windDir = 0.0;

    /**
     * Takes the field lengths and the wind direction from their events and redraws.
     *
     * @param evt a {@code SimRegLenX}, {@code SimRegLenY} or {@code WeaWindDir} event
     */
    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        double value;
        try {
            // String.valueOf turns a null value into "null", which fails to parse and is logged.
            // trim accepts padded text such as " 120 ".
            value = Double.parseDouble(String.valueOf(evt.getNewValue()).trim());
        } catch (NumberFormatException e) {
            LOGGER.warn("Not a number for {}: {}", evt.getPropertyName(), evt.getNewValue());
            return;
        }
        switch (evt.getPropertyName()) {
            case "SimRegLenX":
                c_xLen = value;
                break;
            case "SimRegLenY":
                c_yLen = value;
                break;
            case "WeaWindDir":
                c_windDir = value;
                break;
            // Other properties are ignored and cause no repaint.
            default:
                return;
        }
        repaint();
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        // The drawing uses a copy of the Graphics, so its hint, colour and stroke do not reach the
        // panel's other painting. The copy is disposed at the end.
        Graphics2D g2 = (Graphics2D) g.create();
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        double cx = getWidth() / 2.0;
        double cy = getHeight() / 2.0;
        // Leaves a 30-pixel margin. A panel 30 pixels or less on its short side draws no outline.
        double room = Math.min(getWidth(), getHeight()) - 30;
        if (c_xLen > 0 && c_yLen > 0 && room > 0) {
            // The longer side fills the room. A 200 by 150 panel gives room 120, and a 400 by 200
            // field gives scale 0.3, so the outline is 120 by 60, centred.
            double scale = room / Math.max(c_xLen, c_yLen);
            double w = c_xLen * scale;
            double h = c_yLen * scale;
            g2.setColor(new Color(222, 184, 135));
            g2.fill(new Rectangle2D.Double(cx - w / 2, cy - h / 2, w, h));
            g2.setColor(Color.darkGray);
            g2.draw(new Rectangle2D.Double(cx - w / 2, cy - h / 2, w, h));
        }
        g2.setColor(Color.black);
        g2.drawString("N", (float) cx - 4, 11);
        // The arrow points downwind: from the side the wind comes from, across the field.
        double len = Math.max(10.0, Math.min(getWidth(), getHeight()) / 2.0 - 8);
        Path2D arrow = new Path2D.Double();
        // The shaft is drawn along +Y, which is down the screen, so at 0 degrees (wind from the
        // north) it points south.
        arrow.moveTo(0, -len / 2);
        arrow.lineTo(0, len / 2);
        arrow.moveTo(-5, len / 2 - 8);
        arrow.lineTo(0, len / 2);
        arrow.lineTo(5, len / 2 - 8);
        AffineTransform t = AffineTransform.getTranslateInstance(cx, cy);
        // On a y-down screen a positive angle turns clockwise. At 90 degrees (wind from the east)
        // the arrow points west. Because of the translation above, the turn is about the panel's
        // centre.
        t.rotate(Math.toRadians(c_windDir));
        g2.setColor(Color.blue);
        g2.setStroke(new BasicStroke(2f));
        g2.draw(t.createTransformedShape(arrow));
        g2.dispose();
    }
}
