/*
 * Adds a HashMap from key to node beside the linked list, so findNode, and through it put and
 * remove, look keys up in constant expected time instead of scanning; put and remove keep index
 * and list in step.
 */
package linkedmap;

import java.util.HashMap;
import java.util.Map.Entry;

/**
 * A {@link LinkedEntryMap} that additionally keeps a hash index of its nodes by key
 */
public class IndexedLinkedMap<K, V> extends LinkedEntryMap<K, V> {

  private HashMap<K, Node<K, V>> index;

  /**
   * Construct a new, empty map.
   */
  public IndexedLinkedMap() {
    index = new HashMap<K, Node<K, V>>();
  }

  /**
   * Returns {@code true} if this map contains the specified key.
   *
   * @param key
   *            key to search for.
   * @return {@code true} if this map contains the specified key,
   *         {@code false} otherwise.
   */
  public boolean contains(K key) {
    return index.containsKey(key);
  }

  /**
   * Retrieve the node in the linked list which has the given key
   */
  @Override
  protected Node<K, V> findNode(K key)
  {
    return index.get(key);
  }

  /**
   * Adds a node with the given arguments to
   * the end of the list, unless the key is already present
   */
  @Override
  public V put(K key, V value) {
    Node<K, V> node = findNode(key);
    if (node != null)
      return node.value;
    else
      index.put(key, addNode(key, value));
    return null;
  }

  @Override
  public V remove(K key) {
    // super.remove must run before the index entry goes, because it locates the node through
    // findNode, which reads index.
    V value = super.remove(key);
    index.remove(key);
    return value;
  }

  /**
   * Retrieve the entry before the given entry for the key in the dictionary
   */
  public Entry<K, V> getEntry(K key) {
    // Returns the predecessor's entry, not the key's own: null when the key is absent or is the
    // first entry.
    return contains(key) ? index.get(key).prev : null;
  }
}
