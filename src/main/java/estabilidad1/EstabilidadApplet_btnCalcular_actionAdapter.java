/*
 * Relays Calcular button clicks to btnCalcular_actionPerformed on the applet passed to its
 * constructor.
 */
package estabilidad1;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EstabilidadApplet_btnCalcular_actionAdapter implements ActionListener {
  EstabilidadApplet1 adaptee;

  EstabilidadApplet_btnCalcular_actionAdapter(EstabilidadApplet1 adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.btnCalcular_actionPerformed(e);
  }
}
