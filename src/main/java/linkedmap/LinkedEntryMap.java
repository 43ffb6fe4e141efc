/*
 * Keeps key/value entries in insertion order as a doubly linked list of immutable Node entries:
 * put appends only keys not yet present, and remove unlinks by key. findNode is the one lookup
 * used by put and remove, so a subclass can replace the linear scan. Every iterator handed out
 * registers itself in listeners, and remove notifies each one before unlinking, so iterators can
 * step past the removed node while its prev and next links are still intact. Equality compares
 * entries pairwise in order, while hashCode sums entry hashes.
 */
package linkedmap;

import java.util.Iterator;
import java.util.Map.Entry;
import java.util.WeakHashMap;

public class LinkedEntryMap<K, V>
    implements Iterable<Entry<K, V>>{

  /**
   * Head and tail of the list; addNode and remove keep both null exactly when the map is empty.
   */
  Node<K, V> first;
  private Node<K, V> last;

  // WeakHashmap for a set of listeners which should be called for removal operations
  private WeakHashMap<RemovalListener<K, V>, Boolean> listeners = new WeakHashMap<RemovalListener<K, V>, Boolean>();

  /**
   * Number of linked nodes, raised in addNode and lowered in remove only when the key was found.
   */
  private int size = 0;

  public Entry<K, V> firstEntry() {
    return first;
  }

  /**
   * Retrieve the node in the linked list which has the given key
   */
  protected Node<K, V> findNode(K key)
  {
    // Linear scan from the head, so cost grows with size; returns null when no key matches,
    // including on an empty map.
    Node<K, V> current = first;

    while (current != null && !current.key.equals(key))
      current = current.next;

    return current;
  }

  public Iterator<Entry<K, V>> descendingIterator() {
    // Starts at last and stops after first, walking prev links; the bounds are fixed here, so
    // entries appended later are not visited. The WeakHashMap holds iterators weakly, so ones no
    // longer referenced drop out of listeners.
    DescendingIterator<K, V> it = new DescendingIterator<K, V>(last, first);
    listeners.put(it, false);
    return it;
  }

  /**
   * Order matters: maps with the same entries in a different insertion order are unequal, since
   * entries are compared pairwise with Node.equals.
   */
  @Override
  public boolean equals(Object o)
  {
    // if the object is this very instance
    // return true
    if (o == this)
      return true;

    // another class is not equals to this
    if (!(o instanceof LinkedEntryMap<?, ?>))
      return false;

    // Retrieve a casted version of o
    LinkedEntryMap<?, ?> b = (LinkedEntryMap<?, ?>)o;

    // If the size is not equal it's not equal
    if (size() != b.size())
      return false;

    // Get an iterator to iterate over all elements
    Iterator<? extends Entry<K, V>> a_it = iterator();
    Iterator<?> b_it = b.iterator();

    // While both iterators have a next element
    // compare the objects
    while (a_it.hasNext() && b_it.hasNext()) {
      Entry<K, V> a_next = a_it.next();
      Object b_next = b_it.next();

      boolean is_equal =
          // Both are null
          (a_next == null && b_next == null)
          ||
          // Both are equal
          (a_next != null && a_next.equals(b_next));

      if (!is_equal)
        return false;
    }

    // If one of the iterators has an element which the second one doesn't
    // the lists are not equal
    if (a_it.hasNext() || b_it.hasNext())
      return false;

    return true;
  }

  public ForwardIterator forwardIterator() {
    // Unlike iterator, this one reads first and each node's next link at call time, so it also
    // returns entries appended after it was created.
    ForwardIterator it = new ForwardIterator();
    listeners.put(it, false);
    return it;
  }

  public Entry<K, V> lastEntry() {
    return last;
  }

  @Override
  public int hashCode()
  {
    // A sum ignores order, so maps that are equal, and therefore hold the same entries, always get
    // the same hash.
    int sum = 0;

    for(Entry<K, V> n : this)
      sum += n.hashCode();

    return sum;
  }

  @Override
  public Iterator<Entry<K, V>> iterator() {
    // Walks from first to last along next links, with the range fixed at creation.
    AscendingIterator<K, V> it = new AscendingIterator<K, V>(first, last);
    listeners.put(it, false);
    return it;
  }

  /**
   * Adds a node with the given arguments to
   * the end of the list
   */
  protected Node<K, V> addNode(K key, V value)
  {
    // Does not check for an existing key; callers must call findNode first or the list ends up
    // holding two nodes for one key.
    Node<K, V> next = new Node<K, V>(key, value);

    size++;

    // if there's no last node, the map is empty
    if (last == null)
    {
      // The new node is the first one
      first = next;
    }
    else
    {
      // For the previous node
      // set the next item to be the new one
      last.next = next;

      // for the new node,
      // the item before it is the last node
      next.prev = last;
    }

    // the new node becomes the last one
    last = next;
    return next;
  }

  /**
   * Associates the specified value with the specified key in this map, unless the key is already present. An existing mapping is left unchanged.
   *
   * @param key   key with which the specified value is to be associated
   * @param value value to be associated with the specified key
   * @return the value already associated with key, or null if the mapping was added.
   */
  public V put(K key, V value)
  {
    // Search for a node with the given key and return its value if found
    // Otherwise add a new node with this key
    Node<K, V> node = findNode(key);
    if (node != null)
      return node.value;
    else
    {
      addNode(key, value);
      return null;
    }
  }

  /**
   * Removes the key (and its corresponding value) from this map. This method does nothing if the key is not in the map.
   *
   * @param key key whose mapping is to be removed from the map
   * @return the previous value associated with key, or null if there was no mapping for key. A null return can also indicate that the map previously associated null with key.
   */
  public V remove(K key)
  {
    Node<K, V> node = findNode(key);

    if (node == null)
      return null;

    size--;

    // inform all listeners
    if (!listeners.isEmpty())
    {
      // Listeners run before unlinking, while node.prev and node.next still point at its
      // neighbours, which the iterators' onRemoved implementations follow.
      for (RemovalListener<K, V> listener : listeners.keySet()) {
        listener.onRemoved(node);
      }
    }

    Node<K, V> prev = node.prev;
    Node<K, V> next = node.next;

    // If this node has a previous it's next becomes the nodes next
    // otherwise it was the first node and the first node
    // becomes the next node
    if (prev != null)
      prev.next = next;
    else
      first = next;

    // If this node has a next node,
    // the nodes before it i.e. prev is the new previous
    // otherwise the prev node is the last
    next = node.next;
    if (next != null)
      next.prev = prev;
    else
      last = prev;

    // Ensure that the node doesn't have any links
    node.next = node.prev = null;

    // return the value of the node
    return node.value;
  }

  /**
   * Returns number of elements in map
   */
  public int size() {
    return size;
  }

  @Override
  public String toString()
  {
    StringBuilder builder = new StringBuilder();
    builder.append("[");
    // Produces e.g. [a=1, b=2]; the separator is added only when another entry follows.
    for (Iterator<Entry<K, V>> node = iterator(); node.hasNext();) {
      builder.append(node.next().toString());

      if (node.hasNext())
        builder.append(", ");
    }

    builder.append("]");

    return builder.toString();
  }

  /**
   * Immutable entry: key and value are final and setValue always throws; only the next and prev
   * links change, in addNode and remove.
   */
  static class Node<K, V> implements Entry<K, V> {
    Node<K, V> next, prev;
    final K key;
    final V value;

    Node(K key, V value) {
      this.key = key;
      this.value = value;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object o) {

      if (o == this)
        return true;

      if (! (o instanceof Node<?, ?>))
        return false;

      Node<K, V> b = (Node<K, V>)o;

      boolean is_equal =
          key.equals(b.key)
              &&
              value.equals(b.value);

      return is_equal;
    }

    @Override
    public K getKey() {
      return key;
    }

    @Override
    public V getValue() {
      return value;
    }

    @Override
    public int hashCode() {
      // Same formula as java.util.Map.Entry for a non-null key and value: key hash XOR value hash.
      return key.hashCode() ^ value.hashCode();
    }

    @Override
    public V setValue(V object) {
      throw new UnsupportedOperationException("An entry modification is not supported");
    }

    @Override
    public String toString() {
      return key + "=" + value;
    }
  }

  /**
   * Reverses direction: forward follows prev, backward follows next, so a removed end moves back
   * toward last.
   */
  private static class DescendingIterator<K, V> extends NodeIterator<K, V>
  {
    DescendingIterator(Node<K, V> next, Node<K, V> end) {
      super(next, end);
    }

    @Override
    Node<K, V> backward(Node<K, V> forward) {
      return forward.next;
    }

    @Override
    Node<K, V> forward(Node<K, V> current) {
      return current.prev;
    }
  }

  /**
   * current is the last node returned; while atStart is true, the next call returns whatever first
   * is at that moment.
   */
  private class ForwardIterator implements Iterator<Entry<K, V>>, RemovalListener<K, V> {
    private boolean atStart = true;
    private Node<K, V> current;

    @Override
    public void onRemoved(Node<K, V> node) {

      // Step back to the still-linked predecessor so the following next returns the removed node's
      // successor: with A, B, C and current B, removing B sets current to A, and next then returns
      // C. Removing the head sets atStart again, so next returns the new first.
      if (node == current) {
        current = current.prev;
        atStart = current == null;
      }
    }

    @Override
    public Entry<K, V> next() {
      Node<K, V> next;
      if (atStart) {
        // if we are at the start,
        // we should return the first node
        next = first;
        atStart = false;
      }
      else
        // if we are somewhere else
        // we need the next element
        next = current != null ? current.next : null;
      current = next;
      return current;
    }

    @Override
    public boolean hasNext() {
      if (atStart)
        return first != null;
      // Reads current.next at call time, so a node appended after current is seen.
      return current != null && current.next != null;
    }

  }

  static class AscendingIterator<K, V> extends NodeIterator<K, V>
  {
    AscendingIterator(Node<K, V> next, Node<K, V> end) {
      super(next, end);
    }

    @Override
    Node<K, V> backward(Node<K, V> forward) {
      return forward.prev;
    }

    @Override
    Node<K, V> forward(Node<K, V> current) {
      return current.next;
    }
  }

  /**
   * Iterates over a fixed range: next is the node to return next and end the last node to return;
   * forward gives the direction and backward its reverse.
   */
  private abstract static class NodeIterator<K, V>
      implements Iterator<Entry<K, V>>, RemovalListener<K, V>
  {
    Node<K, V> next, end;

    NodeIterator(Node<K, V> next, Node<K, V> end) {
      this.end = end;
      this.next = next;
    }

    private Node<K, V> advance()
    {
      // Reaching end stops the walk, e.g. ascending over A, B, C returns A, B, C and then next
      // becomes null; a null end (map empty at creation, or last remaining node removed) also ends
      // it.
      if (next == end || end == null)
        return null;
      return forward(next);
    }

    abstract Node<K, V> backward(Node<K, V> forward);

    abstract Node<K, V> forward(Node<K, V> current);

    @Override
    public void onRemoved(Node<K, V> node)
    {
      // When the only node left to visit is removed, clearing both makes hasNext false.
      if (end == node && node == next)
      {
        next = end = null;
      }

      // Pull end one step toward next while the removed node is still linked: ascending over A, B,
      // C with next at B, removing C moves end to B, so B is returned last.
      if (end == node)
        end = backward(end);

      // Runs after end was adjusted, so advance compares against the new end.
      if (next == node)
        next = advance();
    }

    @Override
    public Entry<K, V> next()
    {
      Node<K, V> current = next;
      // Precomputes the following node now, so hasNext only has to test next.
      next = advance();
      return current;
    }

    @Override
    public boolean hasNext() {
      return next != null;
    }
  }

  /**
   * Called by remove for each registered listener with the node about to be unlinked, whose prev
   * and next are still set.
   */
  interface RemovalListener<K, V>
  {
    public void onRemoved(Node<K, V> node);
  }
}
