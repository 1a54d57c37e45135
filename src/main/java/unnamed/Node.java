/*
 * A plain node holding one item plus parent, child and next links, all null until assigned.
 */
package unnamed;

public class Node {

  public Body next = null;
  public ContactSolverBase item = null;
  public Node parent = null;
  public Node child = null;

}
