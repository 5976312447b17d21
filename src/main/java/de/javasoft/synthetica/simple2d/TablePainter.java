/*
 * Paints table headers in the Simple2D style as a single line in the table's grid colour along the
 * bottom edge, and leaves the table's own background and border unpainted.
 */
package de.javasoft.synthetica.simple2d;

import de.javasoft.plaf.synthetica.SyntheticaLookAndFeel;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;

import javax.swing.plaf.synth.SynthContext;
import javax.swing.table.JTableHeader;

public class TablePainter extends de.javasoft.plaf.synthetica.painter.TablePainter {

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void paintTableBackground(SynthContext sc, Graphics g, int x, int y, int w, int h) {
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void paintTableBorder(SynthContext sc, Graphics g, int x, int y, int w, int h) {
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void paintTableHeaderBackground(SynthContext sc, Graphics g, int x, int y, int w, int h) {
		// The background hook draws the same line as the border hook, so the line appears
		// whichever of the two is called.
		paintTableHeaderBorder(sc, g, x, y, w, h);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void paintTableHeaderBorder(SynthContext sc, Graphics g, int x, int y, int w, int h) {
		Graphics2D g2 = prepareGraphics2D(sc, g, x, y, true);
		// The colour is looked up for the header's table, so the header follows that table's grid
		// colour setting.
		g2.setPaint(SyntheticaLookAndFeel.getColor("Synthetica.tableHeader.gridColor", ((JTableHeader)sc.getComponent()).getTable()));
		g2.draw(new Line2D.Float(0, calcRelativePos(g2, h, -1), calcRelativePos(g2, w, -1), calcRelativePos(g2, h, -1)));
		restoreGraphics2D(g2);
	}
}
