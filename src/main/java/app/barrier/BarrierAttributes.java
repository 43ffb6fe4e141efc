/*
 * Constant tables for reading styled XML attributes. Each int array lists attribute resource ids,
 * and each index constant names a position in one of those arrays, which is what
 * TypedArray.getIndex reports for an attribute found in the set. BarrierView passes
 * barrierStyleableIds to obtainStyledAttributes and compares the reported positions with
 * barrierTypeIndex and barrierAllowsGoneWidgetIndex. The class holds only static finals, and the
 * private constructor blocks instances.
 */
package app.barrier;

public final class BarrierAttributes {
  private BarrierAttributes() {
  }
  
  /**
   * A single id, the same value that opens both barrierStyleableIds and layoutStyleableIds at
   * position 0.
   */
  public static final int androidAttrIds[] = {
    16842948, };
  
  /**
   * The barrier and layout index families interleave here but point into different arrays.
   * barrierIndex26 and layoutIndex26 both hold 26, yet they select different ids, so a constant
   * must only be compared against positions reported for its own array.
   */
  public static final int barrierIndex26 = 26;
  
  public static final int layoutIndex20 = 20;
  
  public static final int layoutIndex74 = 74;
  
  public static final int barrierIndex27 = 27;
  
  public static final int layoutIndex21 = 21;
  
  public static final int layoutIndex75 = 75;
  
  public static final int barrierIndex28 = 28;
  
  public static final int layoutIndex22 = 22;
  
  public static final int layoutIndex76 = 76;
  
  public static final int barrierIndex29 = 29;
  
  public static final int layoutIndex23 = 23;
  
  public static final int layoutIndex77 = 77;
  
  public static final int barrierIndex30 = 30;
  
  public static final int layoutIndex24 = 24;
  
  public static final int layoutIndex78 = 78;
  
  public static final int barrierIndex31 = 31;
  
  public static final int layoutIndex25 = 25;
  
  public static final int layoutIndex79 = 79;
  
  public static final int barrierIndex32 = 32;
  
  public static final int layoutIndex26 = 26;
  
  public static final int barrierIndex33 = 33;
  
  public static final int layoutIndex27 = 27;
  
  public static final int barrierIndex34 = 34;
  
  public static final int layoutIndex28 = 28;
  
  public static final int barrierIndex35 = 35;
  
  public static final int layoutIndex29 = 29;
  
  public static final int barrierIndex36 = 36;
  
  public static final int layoutIndex30 = 30;
  
  public static final int barrierIndex37 = 37;
  
  /**
   * 30 is followed by 33, so no layout constant names positions 31 or 32, although
   * layoutStyleableIds has entries there.
   */
  public static final int layoutIndex33 = 33;
  
  public static final int barrierIndex38 = 38;
  
  public static final int layoutIndex34 = 34;
  
  public static final int barrierIndex39 = 39;
  
  public static final int layoutIndex35 = 35;
  
  public static final int barrierIndex40 = 40;
  
  public static final int layoutIndex36 = 36;
  
  public static final int barrierIndex41 = 41;
  
  public static final int layoutIndex37 = 37;
  
  public static final int barrierIndex42 = 42;
  
  public static final int layoutIndex38 = 38;
  
  public static final int barrierIndex43 = 43;
  
  public static final int layoutIndex39 = 39;
  
  public static final int barrierIndex44 = 44;
  
  public static final int layoutIndex40 = 40;
  
  public static final int barrierIndex45 = 45;
  
  public static final int layoutIndex41 = 41;
  
  public static final int barrierIndex46 = 46;
  
  public static final int layoutIndex42 = 42;
  
  public static final int barrierIndex47 = 47;
  
  public static final int layoutIndex43 = 43;
  
  public static final int barrierIndex48 = 48;
  
  public static final int layoutIndex44 = 44;
  
  public static final int barrierIndex49 = 49;
  
  public static final int layoutIndex45 = 45;
  
  public static final int barrierIndex50 = 50;
  
  public static final int layoutIndex46 = 46;
  
  public static final int barrierIndex51 = 51;
  
  public static final int layoutIndex47 = 47;
  
  public static final int barrierIndex52 = 52;
  
  public static final int layoutIndex48 = 48;
  
  /**
   * barrierIndex0 through barrierIndex4, followed by the two named constants at 5 and 6, cover the
   * first positions of barrierStyleableIds. No barrier constant holds 7.
   */
  public static final int barrierIndex0 = 0;
  
  public static final int barrierIndex53 = 53;
  
  public static final int layoutIndex49 = 49;
  
  public static final int barrierIndex1 = 1;
  
  public static final int barrierIndex54 = 54;
  
  public static final int layoutIndex50 = 50;
  
  public static final int barrierIndex2 = 2;
  
  public static final int barrierIndex55 = 55;
  
  public static final int layoutIndex51 = 51;
  
  public static final int barrierIndex3 = 3;
  
  public static final int barrierIndex56 = 56;
  
  public static final int layoutIndex52 = 52;
  
  public static final int barrierIndex4 = 4;
  
  public static final int barrierIndex57 = 57;
  
  public static final int layoutIndex53 = 53;
  
  /**
   * Position 5 of barrierStyleableIds. BarrierView reads this entry as a boolean, with true as the
   * fallback, and passes it to K0.
   */
  public static final int barrierAllowsGoneWidgetIndex = 5;
  
  public static final int barrierIndex58 = 58;
  
  public static final int layoutIndex54 = 54;
  
  /**
   * Position 6 of barrierStyleableIds. BarrierView reads it as an int, with 0 as the fallback, and
   * hands it to setType for direction resolution.
   */
  public static final int barrierTypeIndex = 6;
  
  public static final int barrierIndex59 = 59;
  
  public static final int layoutIndex55 = 55;
  
  /**
   * The barrier family resumes at 8 and runs without further gaps up to 59, the last of the 60
   * positions in barrierStyleableIds.
   */
  public static final int barrierIndex8 = 8;
  
  public static final int layoutIndex56 = 56;
  
  public static final int barrierIndex9 = 9;
  
  public static final int layoutIndex57 = 57;
  
  public static final int barrierIndex10 = 10;
  
  /**
   * layoutIndex0 to layoutIndex8 are contiguous. The family then skips 9 to 12 and continues from
   * 13.
   */
  public static final int layoutIndex0 = 0;
  
  public static final int layoutIndex58 = 58;
  
  public static final int barrierIndex11 = 11;
  
  public static final int layoutIndex1 = 1;
  
  public static final int layoutIndex59 = 59;
  
  public static final int barrierIndex12 = 12;
  
  public static final int layoutIndex2 = 2;
  
  public static final int layoutIndex60 = 60;
  
  public static final int barrierIndex13 = 13;
  
  public static final int layoutIndex3 = 3;
  
  public static final int layoutIndex61 = 61;
  
  public static final int barrierIndex14 = 14;
  
  public static final int layoutIndex4 = 4;
  
  public static final int layoutIndex62 = 62;
  
  public static final int barrierIndex15 = 15;
  
  public static final int layoutIndex5 = 5;
  
  public static final int layoutIndex63 = 63;
  
  public static final int barrierIndex16 = 16;
  
  public static final int layoutIndex6 = 6;
  
  public static final int layoutIndex64 = 64;
  
  public static final int barrierIndex17 = 17;
  
  public static final int layoutIndex7 = 7;
  
  public static final int layoutIndex65 = 65;
  
  public static final int barrierIndex18 = 18;
  
  public static final int layoutIndex8 = 8;
  
  public static final int layoutIndex66 = 66;
  
  public static final int barrierIndex19 = 19;
  
  public static final int layoutIndex13 = 13;
  
  public static final int layoutIndex67 = 67;
  
  public static final int barrierIndex20 = 20;
  
  public static final int layoutIndex14 = 14;
  
  public static final int layoutIndex68 = 68;
  
  public static final int barrierIndex21 = 21;
  
  public static final int layoutIndex15 = 15;
  
  public static final int layoutIndex69 = 69;
  
  public static final int barrierIndex22 = 22;
  
  public static final int layoutIndex16 = 16;
  
  public static final int layoutIndex70 = 70;
  
  public static final int barrierIndex23 = 23;
  
  public static final int layoutIndex17 = 17;
  
  public static final int layoutIndex71 = 71;
  
  public static final int barrierIndex24 = 24;
  
  public static final int layoutIndex18 = 18;
  
  public static final int layoutIndex72 = 72;
  
  public static final int barrierIndex25 = 25;
  
  public static final int layoutIndex19 = 19;
  
  public static final int layoutIndex73 = 73;
  
  /**
   * Holds 60 ids in ascending order, so the barrier constants run from 0 to 59. Inserting or
   * removing an id shifts every later position, and every barrier constant at or above that
   * position must shift with it.
   */
  public static final int barrierStyleableIds[] = {
    16842948, 16843039, 16843040, 16843071, 16843072, 2130903111, 2130903112, 2130903172, 2130903239,
    2130903240, 2130903435, 2130903436, 2130903437, 2130903438, 2130903439, 2130903440, 2130903441,
    2130903442, 2130903443, 2130903444, 2130903445, 2130903446, 2130903447, 2130903448, 2130903449,
    2130903450, 2130903451, 2130903452, 2130903453, 2130903454, 2130903455, 2130903456, 2130903457,
    2130903458, 2130903459, 2130903460, 2130903461, 2130903462, 2130903463, 2130903464, 2130903465,
    2130903466, 2130903467, 2130903468, 2130903469, 2130903470, 2130903471, 2130903472, 2130903473,
    2130903474, 2130903475, 2130903477, 2130903478, 2130903479, 2130903480, 2130903481, 2130903482,
    2130903483, 2130903484, 2130903495
  };
  
  /**
   * Two ids found in neither of the other arrays. No index constant in this class refers to a
   * position here.
   */
  public static final int extraStyleableIds[] = {
    2130903241, 2130903307, };
  
  /**
   * Holds 80 ids in ascending order, positions 0 to 79, which is the range the layout constants
   * fall in. It repeats most of barrierStyleableIds at shifted positions: 16843039 sits at
   * position 1 there but at 9 here, which is why each array needs its own constants.
   */
  public static final int layoutStyleableIds[] = {
    16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
    16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
    16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130903111, 2130903112,
    2130903172, 2130903240, 2130903435, 2130903436, 2130903437, 2130903438, 2130903439, 2130903440,
    2130903441, 2130903442, 2130903443, 2130903444, 2130903445, 2130903446, 2130903447, 2130903448,
    2130903449, 2130903450, 2130903451, 2130903452, 2130903453, 2130903454, 2130903455, 2130903456,
    2130903457, 2130903458, 2130903459, 2130903460, 2130903461, 2130903462, 2130903463, 2130903464,
    2130903465, 2130903466, 2130903467, 2130903468, 2130903469, 2130903470, 2130903471, 2130903472,
    2130903473, 2130903474, 2130903475, 2130903477, 2130903478, 2130903479, 2130903480, 2130903481,
    2130903482, 2130903483, 2130903484
  };
}
