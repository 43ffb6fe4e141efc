/*
 * Holds fixed tables of integer attribute ids. There is one int array per styleable resource, plus
 * int constants that give the position of one attribute inside one particular array. Nothing here
 * computes anything: a caller takes an array to look attributes up with, then reads a single entry
 * through the position constant whose name extends that array's name. In every array the ids rise
 * in ascending order, so ids of the form 0x0101xxxx always come before ids of the form 0x7F03xxxx,
 * and the hex part of a name is also the array's smallest id. The same id can sit at different
 * positions in different arrays. The class has only static final fields and cannot be
 * instantiated.
 */
package app.resources;

/**
 * Attribute id arrays of styleable resources, with the positions of single
 * attributes inside them. Each array is named after its first attribute id
 * (in hex) and its length; each position constant after the array it indexes.
 */
public final class StyleableIds {

    /**
     * The name comes from the first id and the length: 2130903093 is 0x7F030035, and the array
     * holds 29 ids. Ids of this form are 2130903040 (0x7F030000) plus their low hex digits; here
     * 0x35 = 53, and 2130903040 + 53 = 2130903093. No position constants are declared for this
     * array.
     */
    public static final int[] ATTRS_7F030035_29 = new int[]{
            2130903093, 2130903100, 2130903101, 2130903243, 2130903244, 2130903245, 2130903246, 2130903247,
            2130903248, 2130903274, 2130903283, 2130903284, 2130903304, 2130903364, 2130903370, 2130903376,
            2130903377, 2130903379, 2130903391, 2130903404, 2130903521, 2130903596, 2130903615, 2130903619,
            2130903620, 2130903685, 2130903688, 2130903761, 2130903771
    };

    /**
     * 16842931 is 0x010100B3. Ids of this form are 16842752 (0x01010000) plus their low hex
     * digits; here 0xB3 = 179. A one-element array has only position 0. Its id also begins
     * ATTRS_010100B3_4 and ATTRS_010100B3_7.
     */
    public static final int[] ATTRS_010100B3_1 = new int[]{16842931};

    /**
     * Shares its only id, 16843071, with the first entry of ATTRS_0101013F_13. The length suffix,
     * 1 against 13, is what keeps the two names apart.
     */
    public static final int[] ATTRS_0101013F_1 = new int[]{16843071};

    /**
     * Has zero length, so there is no first id to put in its name. Any index into it, including 0,
     * throws ArrayIndexOutOfBoundsException.
     */
    public static final int[] ATTRS_EMPTY = new int[0];

    /**
     * Starts with the same id as ATTRS_7F030035_29, and the two share four more ids as well. Their
     * positions differ, though: 2130903364 is position 3 here but position 13 in the 29-entry
     * array. 2130903210 appears only here.
     */
    public static final int[] ATTRS_7F030035_6 = new int[]{
            2130903093, 2130903100, 2130903210, 2130903364, 2130903688, 2130903771
    };

    public static final int[] ATTRS_7F03011B_2 = new int[]{2130903323, 2130903392};

    /**
     * Mixes both id ranges. The single 0x0101xxxx id, 16842994, comes first and the seven
     * 0x7F03xxxx ids follow, which is simply ascending numeric order.
     */
    public static final int[] ATTRS_010100F2_8 = new int[]{
            16842994, 2130903148, 2130903149, 2130903509, 2130903510, 2130903593, 2130903652, 2130903655
    };

    /**
     * Its contents match ATTRS_0101011C_6_DUPLICATE element for element, but the two are distinct
     * objects. The == operator between them is false, so comparing them needs Arrays.equals.
     */
    public static final int[] ATTRS_0101011C_6 = new int[]{
            16843036, 16843156, 16843157, 16843158, 16843532, 16843533
    };

    /**
     * Its second id, 16843161, is also the first id of ATTRS_01010199_4 and the only id of
     * ATTRS_01010199_1. The same attribute therefore sits at position 1 here and at position 0 in
     * the other two.
     */
    public static final int[] ATTRS_010100D0_2 = new int[]{16842960, 16843161};

    public static final int[] ATTRS_01010199_4 = new int[]{16843161, 16843849, 16843850, 16843851};

    /**
     * Three arrays start with 16842964 (0x010100D4): this one and ATTRS_010100D4_21 and
     * ATTRS_010100D4_3. Only their lengths, 8, 21 and 3, tell their names apart.
     */
    public static final int[] ATTRS_010100D4_8 = new int[]{
            16842964, 16843919, 16844096, 2130903304, 2130903324, 2130903501, 2130903502, 2130903679
    };

    public static final int[] ATTRS_7F030279_4 = new int[]{2130903673, 2130903674, 2130903676, 2130903677};

    /**
     * Worked name: 2130903496 - 2130903040 = 456 = 0x1C8, which gives 7F0301C8, and the array has
     * two ids.
     */
    public static final int[] ATTRS_7F0301C8_2 = new int[]{2130903496, 2130903497};
    /**
     * Each position constant equals the number at the end of its own name and selects the entry at
     * that offset; here 0 gives 2130903496 and 1 gives 2130903497. A constant stays correct only
     * while the array keeps its order. Inserting or removing an id at or before that position
     * shifts the entry, and the constant then points at a different attribute or past the end.
     */
    public static final int ATTRS_7F0301C8_2_INDEX_0 = 0;
    public static final int ATTRS_7F0301C8_2_INDEX_1 = 1;

    public static final int[] ATTRS_01010119_4 = new int[]{16843033, 2130903665, 2130903759, 2130903760};

    public static final int[] ATTRS_01010142_4 = new int[]{16843074, 2130903756, 2130903757, 2130903758};

    /**
     * Five arrays begin with 16842804 (0x01010034). Lengths 7, 21 and 40 are enough to separate
     * three of them. The two of length 3 would both be named ATTRS_01010034_3, so their names also
     * carry their second id.
     */
    public static final int[] ATTRS_01010034_7 = new int[]{
            16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667
    };

    public static final int[] ATTRS_01010034_21 = new int[]{
            16842804, 2130903088, 2130903089, 2130903090, 2130903091, 2130903092, 2130903289, 2130903290,
            2130903291, 2130903292, 2130903294, 2130903295, 2130903296, 2130903297, 2130903346, 2130903349,
            2130903358, 2130903422, 2130903503, 2130903721, 2130903748
    };

    /**
     * The largest table, 125 ids: two 0x0101xxxx ids followed by 123 0x7F03xxxx ids. No position
     * constants come with it.
     */
    public static final int[] ATTRS_01010057_125 = new int[]{
            16842839, 16842926, 2130903040, 2130903041, 2130903042, 2130903043, 2130903044, 2130903045,
            2130903046, 2130903047, 2130903048, 2130903049, 2130903050, 2130903051, 2130903052, 2130903054,
            2130903055, 2130903056, 2130903057, 2130903058, 2130903059, 2130903060, 2130903061, 2130903062,
            2130903063, 2130903064, 2130903065, 2130903066, 2130903067, 2130903068, 2130903069, 2130903070,
            2130903074, 2130903075, 2130903076, 2130903077, 2130903078, 2130903087, 2130903125, 2130903141,
            2130903142, 2130903143, 2130903144, 2130903145, 2130903151, 2130903152, 2130903173, 2130903180,
            2130903216, 2130903217, 2130903218, 2130903219, 2130903220, 2130903221, 2130903222, 2130903229,
            2130903230, 2130903237, 2130903255, 2130903280, 2130903281, 2130903282, 2130903285, 2130903287,
            2130903299, 2130903300, 2130903301, 2130903302, 2130903303, 2130903376, 2130903390, 2130903505,
            2130903506, 2130903507, 2130903508, 2130903511, 2130903512, 2130903513, 2130903514, 2130903515,
            2130903516, 2130903517, 2130903518, 2130903519, 2130903605, 2130903606, 2130903607, 2130903614,
            2130903616, 2130903623, 2130903625, 2130903626, 2130903627, 2130903639, 2130903640, 2130903641,
            2130903642, 2130903662, 2130903663, 2130903692, 2130903732, 2130903734, 2130903735, 2130903736,
            2130903738, 2130903739, 2130903740, 2130903741, 2130903744, 2130903745, 2130903773, 2130903774,
            2130903775, 2130903776, 2130903794, 2130903797, 2130903798, 2130903799, 2130903800, 2130903801,
            2130903802, 2130903803, 2130903804, 2130903805, 2130903806
    };

    public static final int[] ATTRS_7F030036_5 = new int[]{
            2130903094, 2130903107, 2130903109, 2130903546, 2130903598
    };
    /**
     * These five constants, 0 through 4, cover every position of the five-entry array, one per id.
     */
    public static final int ATTRS_7F030036_5_INDEX_0 = 0;
    public static final int ATTRS_7F030036_5_INDEX_1 = 1;
    public static final int ATTRS_7F030036_5_INDEX_2 = 2;
    public static final int ATTRS_7F030036_5_INDEX_3 = 3;
    public static final int ATTRS_7F030036_5_INDEX_4 = 4;

    public static final int[] ATTRS_7F03003E_8 = new int[]{
            2130903102, 2130903304, 2130903334, 2130903335, 2130903336, 2130903337, 2130903338, 2130903371
    };

    /**
     * Shares its first two ids, 2130903102 and 2130903304, with ATTRS_7F03003E_8 at the same
     * positions. In ATTRS_7F03003E_16, however, 2130903304 sits at position 3, not 1. So
     * ATTRS_7F03003E_12_INDEX_1 cannot be used to read that attribute from the 16-entry array.
     */
    public static final int[] ATTRS_7F03003E_12 = new int[]{
            2130903102, 2130903304, 2130903396, 2130903399, 2130903401, 2130903402, 2130903405, 2130903417,
            2130903418, 2130903419, 2130903421, 2130903578
    };
    /**
     * Constants 0 through 11 cover all twelve positions. The largest value, 11, is one less than
     * the length.
     */
    public static final int ATTRS_7F03003E_12_INDEX_0 = 0;
    public static final int ATTRS_7F03003E_12_INDEX_1 = 1;
    public static final int ATTRS_7F03003E_12_INDEX_2 = 2;
    public static final int ATTRS_7F03003E_12_INDEX_3 = 3;
    public static final int ATTRS_7F03003E_12_INDEX_4 = 4;
    public static final int ATTRS_7F03003E_12_INDEX_5 = 5;
    public static final int ATTRS_7F03003E_12_INDEX_6 = 6;
    public static final int ATTRS_7F03003E_12_INDEX_7 = 7;
    public static final int ATTRS_7F03003E_12_INDEX_8 = 8;
    public static final int ATTRS_7F03003E_12_INDEX_9 = 9;
    public static final int ATTRS_7F03003E_12_INDEX_10 = 10;
    public static final int ATTRS_7F03003E_12_INDEX_11 = 11;

    public static final int[] ATTRS_01010440_11 = new int[]{
            16843840, 2130903102, 2130903115, 2130903116, 2130903117, 2130903118, 2130903120, 2130903121,
            2130903122, 2130903643, 2130903646
    };
    /**
     * Constants exist for positions 0 through 9. Position 10, which holds 2130903646, has no
     * constant of its own.
     */
    public static final int ATTRS_01010440_11_INDEX_0 = 0;
    public static final int ATTRS_01010440_11_INDEX_1 = 1;
    public static final int ATTRS_01010440_11_INDEX_2 = 2;
    public static final int ATTRS_01010440_11_INDEX_3 = 3;
    public static final int ATTRS_01010440_11_INDEX_4 = 4;
    public static final int ATTRS_01010440_11_INDEX_5 = 5;
    public static final int ATTRS_01010440_11_INDEX_6 = 6;
    public static final int ATTRS_01010440_11_INDEX_7 = 7;
    public static final int ATTRS_01010440_11_INDEX_8 = 8;
    public static final int ATTRS_01010440_11_INDEX_9 = 9;

    public static final int[] ATTRS_7F030027_1 = new int[]{2130903079};

    /**
     * Begins with 16843071, the only id of ATTRS_0101013F_1, followed by 16843072 and eleven
     * 0x7F03xxxx ids.
     */
    public static final int[] ATTRS_0101013F_13 = new int[]{
            16843071, 16843072, 2130903162, 2130903163, 2130903164, 2130903166, 2130903167, 2130903168,
            2130903249, 2130903250, 2130903251, 2130903252, 2130903253
    };

    /**
     * Six 0x0101xxxx ids (16842804 up to 16843237) fill positions 0 to 5. The 34 0x7F03xxxx ids
     * fill positions 6 to 39.
     */
    public static final int[] ATTRS_01010034_40 = new int[]{
            16842804, 16842904, 16842923, 16843039, 16843087, 16843237, 2130903176, 2130903177, 2130903179,
            2130903181, 2130903182, 2130903183, 2130903185, 2130903186, 2130903187, 2130903188, 2130903189,
            2130903190, 2130903191, 2130903196, 2130903197, 2130903198, 2130903200, 2130903203, 2130903204,
            2130903205, 2130903206, 2130903207, 2130903208, 2130903209, 2130903316, 2130903369, 2130903380,
            2130903384, 2130903632, 2130903643, 2130903646, 2130903650, 2130903746, 2130903749
    };
    /**
     * Declared positions are 0, 2 through 35, and 37 through 39. Position 1 (16842904) and
     * position 36 (2130903646) have no constant.
     */
    public static final int ATTRS_01010034_40_INDEX_0 = 0;
    public static final int ATTRS_01010034_40_INDEX_2 = 2;
    public static final int ATTRS_01010034_40_INDEX_3 = 3;
    public static final int ATTRS_01010034_40_INDEX_4 = 4;
    public static final int ATTRS_01010034_40_INDEX_5 = 5;
    public static final int ATTRS_01010034_40_INDEX_6 = 6;
    public static final int ATTRS_01010034_40_INDEX_7 = 7;
    public static final int ATTRS_01010034_40_INDEX_8 = 8;
    public static final int ATTRS_01010034_40_INDEX_9 = 9;
    public static final int ATTRS_01010034_40_INDEX_10 = 10;
    public static final int ATTRS_01010034_40_INDEX_11 = 11;
    public static final int ATTRS_01010034_40_INDEX_12 = 12;
    public static final int ATTRS_01010034_40_INDEX_13 = 13;
    public static final int ATTRS_01010034_40_INDEX_14 = 14;
    public static final int ATTRS_01010034_40_INDEX_15 = 15;
    public static final int ATTRS_01010034_40_INDEX_16 = 16;
    public static final int ATTRS_01010034_40_INDEX_17 = 17;
    public static final int ATTRS_01010034_40_INDEX_18 = 18;
    public static final int ATTRS_01010034_40_INDEX_19 = 19;
    public static final int ATTRS_01010034_40_INDEX_20 = 20;
    public static final int ATTRS_01010034_40_INDEX_21 = 21;
    public static final int ATTRS_01010034_40_INDEX_22 = 22;
    public static final int ATTRS_01010034_40_INDEX_23 = 23;
    public static final int ATTRS_01010034_40_INDEX_24 = 24;
    public static final int ATTRS_01010034_40_INDEX_25 = 25;
    public static final int ATTRS_01010034_40_INDEX_26 = 26;
    public static final int ATTRS_01010034_40_INDEX_27 = 27;
    public static final int ATTRS_01010034_40_INDEX_28 = 28;
    public static final int ATTRS_01010034_40_INDEX_29 = 29;
    public static final int ATTRS_01010034_40_INDEX_30 = 30;
    public static final int ATTRS_01010034_40_INDEX_31 = 31;
    public static final int ATTRS_01010034_40_INDEX_32 = 32;
    public static final int ATTRS_01010034_40_INDEX_33 = 33;
    public static final int ATTRS_01010034_40_INDEX_34 = 34;
    public static final int ATTRS_01010034_40_INDEX_35 = 35;
    public static final int ATTRS_01010034_40_INDEX_37 = 37;
    public static final int ATTRS_01010034_40_INDEX_38 = 38;
    public static final int ATTRS_01010034_40_INDEX_39 = 39;

    public static final int[] ATTRS_7F030087_6 = new int[]{
            2130903175, 2130903192, 2130903193, 2130903194, 2130903656, 2130903657
    };
    /**
     * Constants 0 through 5 cover the whole six-entry array. The two ids at positions 4 and 5,
     * 2130903656 and 2130903657, are consecutive values.
     */
    public static final int ATTRS_7F030087_6_INDEX_0 = 0;
    public static final int ATTRS_7F030087_6_INDEX_1 = 1;
    public static final int ATTRS_7F030087_6_INDEX_2 = 2;
    public static final int ATTRS_7F030087_6_INDEX_3 = 3;
    public static final int ATTRS_7F030087_6_INDEX_4 = 4;
    public static final int ATTRS_7F030087_6_INDEX_5 = 5;

    /**
     * Sixteen 0x7F03xxxx ids and no position constants. It shares 2130903761 with
     * ATTRS_7F030035_29 and ATTRS_010100AF_30.
     */
    public static final int[] ATTRS_7F0300AD_16 = new int[]{
            2130903213, 2130903214, 2130903254, 2130903325, 2130903326, 2130903327, 2130903328, 2130903329,
            2130903330, 2130903331, 2130903634, 2130903636, 2130903680, 2130903761, 2130903762, 2130903772
    };

    public static final int[] ATTRS_7F030189_2 = new int[]{2130903433, 2130903434};

    /**
     * Starts with 16843173, the same first id as ATTRS_010101A5_2; the lengths 3 and 2 keep the
     * names apart. Only the first entry is common to both.
     */
    public static final int[] ATTRS_010101A5_3 = new int[]{16843173, 16843551, 2130903080};

    public static final int[] ATTRS_01010107_4 = new int[]{16843015, 2130903146, 2130903153, 2130903154};

    public static final int[] ATTRS_7F03017C_2 = new int[]{2130903420, 2130903678};

    /**
     * Third array that starts with 16842931, after ATTRS_010100B3_1 and ATTRS_010100B3_4. Past
     * position 0 it holds only 0x7F03xxxx ids.
     */
    public static final int[] ATTRS_010100B3_7 = new int[]{
            16842931, 2130903429, 2130903430, 2130903432, 2130903476, 2130903486, 2130903487
    };

    public static final int[] ATTRS_7F03002D_8 = new int[]{
            2130903085, 2130903086, 2130903110, 2130903215, 2130903293, 2130903361, 2130903661, 2130903752
    };

    public static final int[] ATTRS_7F030108_5 = new int[]{
            2130903304, 2130903332, 2130903369, 2130903650, 2130903654
    };

    public static final int[] ATTRS_7F030049_2 = new int[]{2130903113, 2130903114};
    /**
     * ATTRS_7F030049_1 holds just this array's first id, 2130903113. Both INDEX_0 constants are
     * therefore 0 and read the same attribute from their own arrays.
     */
    public static final int ATTRS_7F030049_2_INDEX_0 = 0;
    public static final int ATTRS_7F030049_2_INDEX_1 = 1;

    public static final int[] ATTRS_7F03003E_16 = new int[]{
            2130903102, 2130903103, 2130903124, 2130903304, 2130903316, 2130903339, 2130903340, 2130903369,
            2130903378, 2130903547, 2130903618, 2130903632, 2130903643, 2130903646, 2130903650, 2130903791
    };
    /**
     * Constants cover positions 0 through 11, 14 and 15. Positions 12 and 13, which hold
     * 2130903643 and 2130903646, have none.
     */
    public static final int ATTRS_7F03003E_16_INDEX_0 = 0;
    public static final int ATTRS_7F03003E_16_INDEX_1 = 1;
    public static final int ATTRS_7F03003E_16_INDEX_2 = 2;
    public static final int ATTRS_7F03003E_16_INDEX_3 = 3;
    public static final int ATTRS_7F03003E_16_INDEX_4 = 4;
    public static final int ATTRS_7F03003E_16_INDEX_5 = 5;
    public static final int ATTRS_7F03003E_16_INDEX_6 = 6;
    public static final int ATTRS_7F03003E_16_INDEX_7 = 7;
    public static final int ATTRS_7F03003E_16_INDEX_8 = 8;
    public static final int ATTRS_7F03003E_16_INDEX_9 = 9;
    public static final int ATTRS_7F03003E_16_INDEX_10 = 10;
    public static final int ATTRS_7F03003E_16_INDEX_11 = 11;
    public static final int ATTRS_7F03003E_16_INDEX_14 = 14;
    public static final int ATTRS_7F03003E_16_INDEX_15 = 15;

    public static final int[] ATTRS_7F030049_1 = new int[]{2130903113};
    public static final int ATTRS_7F030049_1_INDEX_0 = 0;

    public static final int[] ATTRS_7F030175_2 = new int[]{2130903413, 2130903504};
    public static final int ATTRS_7F030175_2_INDEX_0 = 0;
    public static final int ATTRS_7F030175_2_INDEX_1 = 1;

    /**
     * Six consecutive ids, 2130903351 through 2130903356. Position p therefore holds 2130903351 +
     * p; for example, position 4 holds 2130903355.
     */
    public static final int[] ATTRS_7F030137_6 = new int[]{
            2130903351, 2130903352, 2130903353, 2130903354, 2130903355, 2130903356
    };

    /**
     * Five 0x0101xxxx ids at positions 0 to 4, followed by five 0x7F03xxxx ids at positions 5 to
     * 9.
     */
    public static final int[] ATTRS_01010532_10 = new int[]{
            16844082, 16844083, 16844095, 16844143, 16844144, 2130903348, 2130903357, 2130903358, 2130903359,
            2130903782
    };

    public static final int[] ATTRS_01010109_3 = new int[]{16843017, 16843264, 2130903360};
    /**
     * Constants 0 to 2 cover all three ids, including 2130903360, the single 0x7F03xxxx id, at
     * position 2.
     */
    public static final int ATTRS_01010109_3_INDEX_0 = 0;
    public static final int ATTRS_01010109_3_INDEX_1 = 1;
    public static final int ATTRS_01010109_3_INDEX_2 = 2;

    /**
     * Holds only 0x0101xxxx ids, with none from the 0x7F03xxxx range.
     */
    public static final int[] ATTRS_0101019D_12 = new int[]{
            16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
            16844049, 16844050, 16844051
    };

    public static final int[] ATTRS_010101A5_2 = new int[]{16843173, 16844052};

    public static final int[] ATTRS_010100AF_9 = new int[]{
            16842927, 16842948, 16843046, 16843047, 16843048, 2130903284, 2130903286, 2130903577, 2130903649
    };

    public static final int[] ATTRS_010100B3_4 = new int[]{16842931, 16842996, 16842997, 16843137};

    public static final int[] ATTRS_010102AC_2 = new int[]{16843436, 16843437};

    public static final int[] ATTRS_7F030037_4 = new int[]{2130903095, 2130903096, 2130903097, 2130903098};

    public static final int[] ATTRS_7F0301E4_5 = new int[]{
            2130903524, 2130903525, 2130903526, 2130903527, 2130903528
    };

    /**
     * Five 0x0101xxxx ids fill positions 0 to 4, and fifteen 0x7F03xxxx ids fill positions 5 to
     * 19.
     */
    public static final int[] ATTRS_010101B7_20 = new int[]{
            16843191, 16843192, 16843193, 16843194, 16843237, 2130903102, 2130903103, 2130903262, 2130903304,
            2130903379, 2130903381, 2130903382, 2130903383, 2130903385, 2130903386, 2130903632, 2130903643,
            2130903646, 2130903681, 2130903682
    };
    /**
     * Declared positions are 0 through 15, 18 and 19. Positions 16 and 17, which hold 2130903643
     * and 2130903646, have no constant.
     */
    public static final int ATTRS_010101B7_20_INDEX_0 = 0;
    public static final int ATTRS_010101B7_20_INDEX_1 = 1;
    public static final int ATTRS_010101B7_20_INDEX_2 = 2;
    public static final int ATTRS_010101B7_20_INDEX_3 = 3;
    public static final int ATTRS_010101B7_20_INDEX_4 = 4;
    public static final int ATTRS_010101B7_20_INDEX_5 = 5;
    public static final int ATTRS_010101B7_20_INDEX_6 = 6;
    public static final int ATTRS_010101B7_20_INDEX_7 = 7;
    public static final int ATTRS_010101B7_20_INDEX_8 = 8;
    public static final int ATTRS_010101B7_20_INDEX_9 = 9;
    public static final int ATTRS_010101B7_20_INDEX_10 = 10;
    public static final int ATTRS_010101B7_20_INDEX_11 = 11;
    public static final int ATTRS_010101B7_20_INDEX_12 = 12;
    public static final int ATTRS_010101B7_20_INDEX_13 = 13;
    public static final int ATTRS_010101B7_20_INDEX_14 = 14;
    public static final int ATTRS_010101B7_20_INDEX_15 = 15;
    public static final int ATTRS_010101B7_20_INDEX_18 = 18;
    public static final int ATTRS_010101B7_20_INDEX_19 = 19;

    public static final int[] ATTRS_7F030086_2 = new int[]{2130903174, 2130903657};

    public static final int[] ATTRS_0101020D_9 = new int[]{
            16843277, 2130903275, 2130903276, 2130903277, 2130903278, 2130903624, 2130903807, 2130903808,
            2130903809
    };
    /**
     * Constants start at 1. Position 0, which holds 16843277, has none. Positions 1 to 8 are all
     * covered.
     */
    public static final int ATTRS_0101020D_9_INDEX_1 = 1;
    public static final int ATTRS_0101020D_9_INDEX_2 = 2;
    public static final int ATTRS_0101020D_9_INDEX_3 = 3;
    public static final int ATTRS_0101020D_9_INDEX_4 = 4;
    public static final int ATTRS_0101020D_9_INDEX_5 = 5;
    public static final int ATTRS_0101020D_9_INDEX_6 = 6;
    public static final int ATTRS_0101020D_9_INDEX_7 = 7;
    public static final int ATTRS_0101020D_9_INDEX_8 = 8;

    /**
     * Its first four ids, 16843191 to 16843194, match positions 0 to 3 of ATTRS_010101B7_20, so
     * INDEX_0 to INDEX_3 of the two arrays read the same ids. From position 4 on they differ:
     * 16843237 there, 2130903397 here.
     */
    public static final int[] ATTRS_010101B7_10 = new int[]{
            16843191, 16843192, 16843193, 16843194, 2130903397, 2130903406, 2130903407, 2130903414,
            2130903415, 2130903419
    };
    public static final int ATTRS_010101B7_10_INDEX_0 = 0;
    public static final int ATTRS_010101B7_10_INDEX_1 = 1;
    public static final int ATTRS_010101B7_10_INDEX_2 = 2;
    public static final int ATTRS_010101B7_10_INDEX_3 = 3;
    public static final int ATTRS_010101B7_10_INDEX_4 = 4;
    public static final int ATTRS_010101B7_10_INDEX_5 = 5;
    public static final int ATTRS_010101B7_10_INDEX_6 = 6;
    public static final int ATTRS_010101B7_10_INDEX_7 = 7;
    public static final int ATTRS_010101B7_10_INDEX_8 = 8;
    public static final int ATTRS_010101B7_10_INDEX_9 = 9;

    public static final int[] ATTRS_010101E5_10 = new int[]{
            16843237, 2130903165, 2130903176, 2130903178, 2130903632, 2130903643, 2130903646, 2130903675,
            2130903681, 2130903682
    };

    /**
     * 2130903792 is position 1 here but position 0 in ATTRS_7F0302F0_1 and in its duplicate. An
     * index constant therefore has to come from the array actually being read.
     */
    public static final int[] ATTRS_7F030071_2 = new int[]{2130903153, 2130903792};
    public static final int ATTRS_7F030071_2_INDEX_0 = 0;
    public static final int ATTRS_7F030071_2_INDEX_1 = 1;

    public static final int[] ATTRS_7F0302F0_1 = new int[]{2130903792};
    public static final int ATTRS_7F0302F0_1_INDEX_0 = 0;

    /**
     * The pair 2130903643, 2130903646 also appears, adjacent and in this order, in six larger
     * arrays, for example at positions 35 and 36 of ATTRS_01010034_40. The constants 0 and 1 fit
     * only this two-entry array.
     */
    public static final int[] ATTRS_7F03025B_2 = new int[]{2130903643, 2130903646};
    public static final int ATTRS_7F03025B_2_INDEX_0 = 0;
    public static final int ATTRS_7F03025B_2_INDEX_1 = 1;

    /**
     * ATTRS_01010034_0101057F_3 holds these two ids behind 16842804. Each one sits one position
     * later there: 16844159 is 0 here and 1 there.
     */
    public static final int[] ATTRS_0101057F_2 = new int[]{16844159, 2130903503};
    public static final int ATTRS_0101057F_2_INDEX_0 = 0;
    public static final int ATTRS_0101057F_2_INDEX_1 = 1;

    /**
     * The name carries the second id because of a clash. 16844159 is 0x0101057F, and
     * ATTRS_01010034_7F030112_3 also starts with 0x01010034 and has length 3. With first id and
     * length alone, both would be ATTRS_01010034_3.
     */
    public static final int[] ATTRS_01010034_0101057F_3 = new int[]{16842804, 16844159, 2130903503};
    public static final int ATTRS_01010034_0101057F_3_INDEX_0 = 0;
    public static final int ATTRS_01010034_0101057F_3_INDEX_1 = 1;
    public static final int ATTRS_01010034_0101057F_3_INDEX_2 = 2;

    public static final int[] ATTRS_0101000E_6 = new int[]{
            16842766, 16842960, 16843156, 16843230, 16843231, 16843232
    };

    /**
     * Shares its first id, 16842754, with ATTRS_01010002_3. It holds thirteen 0x0101xxxx ids at
     * positions 0 to 12 and ten 0x7F03xxxx ids after them.
     */
    public static final int[] ATTRS_01010002_23 = new int[]{
            16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
            16843235, 16843236, 16843237, 16843375, 2130903053, 2130903071, 2130903073, 2130903081, 2130903242,
            2130903385, 2130903386, 2130903599, 2130903648, 2130903777
    };

    public static final int[] ATTRS_010100AE_9 = new int[]{
            16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130903617, 2130903683
    };

    /**
     * The longest of the three arrays that start with 16842964. Positions 0 to 2 hold 0x0101xxxx
     * ids and positions 3 to 20 hold 0x7F03xxxx ids.
     */
    public static final int[] ATTRS_010100D4_21 = new int[]{
            16842964, 16842973, 16843039, 2130903304, 2130903363, 2130903396, 2130903398, 2130903400,
            2130903401, 2130903402, 2130903403, 2130903406, 2130903407, 2130903408, 2130903409, 2130903410,
            2130903411, 2130903412, 2130903416, 2130903419, 2130903578
    };

    public static final int[] ATTRS_01010176_3 = new int[]{16843126, 16843465, 2130903600};

    public static final int[] ATTRS_7F030278_1 = new int[]{2130903672};

    public static final int[] ATTRS_7F030231_2 = new int[]{2130903601, 2130903604};

    public static final int[] ATTRS_010100C4_12 = new int[]{
            16842948, 16842987, 16842993, 2130903341, 2130903342, 2130903343, 2130903344, 2130903345,
            2130903428, 2130903629, 2130903660, 2130903666
    };

    public static final int[] ATTRS_7F030161_1 = new int[]{2130903393};

    public static final int[] ATTRS_7F03004F_1 = new int[]{2130903119};
    public static final int ATTRS_7F03004F_1_INDEX_0 = 0;

    /**
     * Four 0x0101xxxx ids fill positions 0 to 3, and thirteen 0x7F03xxxx ids follow. It has no
     * position constants.
     */
    public static final int[] ATTRS_010100DA_17 = new int[]{
            16842970, 16843039, 16843296, 16843364, 2130903203, 2130903238, 2130903279, 2130903362,
            2130903387, 2130903427, 2130903621, 2130903622, 2130903637, 2130903638, 2130903684, 2130903689,
            2130903796
    };

    /**
     * The ids run 2130903257 to 2130903261, then 2130903263 to 2130903267, with 2130903262
     * skipped. From position 5 onward the entry is 2130903258 + p instead of 2130903257 + p.
     */
    public static final int[] ATTRS_7F0300D9_10 = new int[]{
            2130903257, 2130903258, 2130903259, 2130903260, 2130903261, 2130903263, 2130903264, 2130903265,
            2130903266, 2130903267
    };
    public static final int ATTRS_7F0300D9_10_INDEX_0 = 0;
    public static final int ATTRS_7F0300D9_10_INDEX_1 = 1;
    public static final int ATTRS_7F0300D9_10_INDEX_2 = 2;
    public static final int ATTRS_7F0300D9_10_INDEX_3 = 3;
    public static final int ATTRS_7F0300D9_10_INDEX_4 = 4;
    public static final int ATTRS_7F0300D9_10_INDEX_5 = 5;
    public static final int ATTRS_7F0300D9_10_INDEX_6 = 6;
    public static final int ATTRS_7F0300D9_10_INDEX_7 = 7;
    public static final int ATTRS_7F0300D9_10_INDEX_8 = 8;
    public static final int ATTRS_7F0300D9_10_INDEX_9 = 9;

    public static final int[] ATTRS_7F03026A_2 = new int[]{2130903658, 2130903659};

    public static final int[] ATTRS_0101011F_6 = new int[]{
            16843039, 2130903072, 2130903083, 2130903099, 2130903304, 2130903544
    };
    /**
     * Constants 0 to 5 cover all six ids. Position 4 holds 2130903304, an id found in many other
     * arrays at other positions.
     */
    public static final int ATTRS_0101011F_6_INDEX_0 = 0;
    public static final int ATTRS_0101011F_6_INDEX_1 = 1;
    public static final int ATTRS_0101011F_6_INDEX_2 = 2;
    public static final int ATTRS_0101011F_6_INDEX_3 = 3;
    public static final int ATTRS_0101011F_6_INDEX_4 = 4;
    public static final int ATTRS_0101011F_6_INDEX_5 = 5;

    public static final int[] ATTRS_010100B2_5 = new int[]{
            16842930, 16843126, 16843131, 16843362, 2130903615
    };

    // Same attributes as ATTRS_0101011C_6, kept as a separate array.
    public static final int[] ATTRS_0101011C_6_DUPLICATE = new int[]{
            16843036, 16843156, 16843157, 16843158, 16843532, 16843533
    };

    public static final int[] ATTRS_01010199_1 = new int[]{16843161};

    public static final int[] ATTRS_01010124_14 = new int[]{
            16843044, 16843045, 16843074, 2130903651, 2130903664, 2130903690, 2130903691, 2130903693,
            2130903753, 2130903754, 2130903755, 2130903779, 2130903780, 2130903781
    };

    // Same attribute as ATTRS_7F0302F0_1, kept as a separate array.
    public static final int[] ATTRS_7F0302F0_1_DUPLICATE = new int[]{2130903792};

    /**
     * Begins with 16842754, as ATTRS_01010002_23 does. Its other two ids are 16842994 and
     * 16843087.
     */
    public static final int[] ATTRS_01010002_3 = new int[]{16842754, 16842994, 16843087};

    /**
     * Positions 0 to 21 hold consecutive ids, 2130903694 + p. 2130903716 is skipped, so position
     * 22 holds 2130903717, which is 2130903694 + 23, and the last three positions follow that
     * shifted pattern.
     */
    public static final int[] ATTRS_7F03028E_25 = new int[]{
            2130903694, 2130903695, 2130903696, 2130903697, 2130903698, 2130903699, 2130903700, 2130903701,
            2130903702, 2130903703, 2130903704, 2130903705, 2130903706, 2130903707, 2130903708, 2130903709,
            2130903710, 2130903711, 2130903712, 2130903713, 2130903714, 2130903715, 2130903717, 2130903718,
            2130903719
    };
    /**
     * Constants 0 through 24 cover every position of the 25-entry array.
     */
    public static final int ATTRS_7F03028E_25_INDEX_0 = 0;
    public static final int ATTRS_7F03028E_25_INDEX_1 = 1;
    public static final int ATTRS_7F03028E_25_INDEX_2 = 2;
    public static final int ATTRS_7F03028E_25_INDEX_3 = 3;
    public static final int ATTRS_7F03028E_25_INDEX_4 = 4;
    public static final int ATTRS_7F03028E_25_INDEX_5 = 5;
    public static final int ATTRS_7F03028E_25_INDEX_6 = 6;
    public static final int ATTRS_7F03028E_25_INDEX_7 = 7;
    public static final int ATTRS_7F03028E_25_INDEX_8 = 8;
    public static final int ATTRS_7F03028E_25_INDEX_9 = 9;
    public static final int ATTRS_7F03028E_25_INDEX_10 = 10;
    public static final int ATTRS_7F03028E_25_INDEX_11 = 11;
    public static final int ATTRS_7F03028E_25_INDEX_12 = 12;
    public static final int ATTRS_7F03028E_25_INDEX_13 = 13;
    public static final int ATTRS_7F03028E_25_INDEX_14 = 14;
    public static final int ATTRS_7F03028E_25_INDEX_15 = 15;
    public static final int ATTRS_7F03028E_25_INDEX_16 = 16;
    public static final int ATTRS_7F03028E_25_INDEX_17 = 17;
    public static final int ATTRS_7F03028E_25_INDEX_18 = 18;
    public static final int ATTRS_7F03028E_25_INDEX_19 = 19;
    public static final int ATTRS_7F03028E_25_INDEX_20 = 20;
    public static final int ATTRS_7F03028E_25_INDEX_21 = 21;
    public static final int ATTRS_7F03028E_25_INDEX_22 = 22;
    public static final int ATTRS_7F03028E_25_INDEX_23 = 23;
    public static final int ATTRS_7F03028E_25_INDEX_24 = 24;

    public static final int[] ATTRS_01010095_16 = new int[]{
            16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
            16843108, 16843692, 16844165, 2130903349, 2130903358, 2130903721, 2130903748
    };
    /**
     * Constants exist for positions 0 through 10, 12 and 14. Positions 11 (16844165), 13
     * (2130903358) and 15 (2130903748) have none.
     */
    public static final int ATTRS_01010095_16_INDEX_0 = 0;
    public static final int ATTRS_01010095_16_INDEX_1 = 1;
    public static final int ATTRS_01010095_16_INDEX_2 = 2;
    public static final int ATTRS_01010095_16_INDEX_3 = 3;
    public static final int ATTRS_01010095_16_INDEX_4 = 4;
    public static final int ATTRS_01010095_16_INDEX_5 = 5;
    public static final int ATTRS_01010095_16_INDEX_6 = 6;
    public static final int ATTRS_01010095_16_INDEX_7 = 7;
    public static final int ATTRS_01010095_16_INDEX_8 = 8;
    public static final int ATTRS_01010095_16_INDEX_9 = 9;
    public static final int ATTRS_01010095_16_INDEX_10 = 10;
    public static final int ATTRS_01010095_16_INDEX_12 = 12;
    public static final int ATTRS_01010095_16_INDEX_14 = 14;

    /**
     * Two 0x0101xxxx ids, at positions 0 and 1, followed by 48 0x7F03xxxx ids.
     */
    public static final int[] ATTRS_0101009A_50 = new int[]{
            16842906, 16843088, 2130903131, 2130903132, 2130903133, 2130903134, 2130903135, 2130903136,
            2130903137, 2130903138, 2130903139, 2130903140, 2130903268, 2130903269, 2130903270, 2130903271,
            2130903272, 2130903273, 2130903308, 2130903309, 2130903310, 2130903311, 2130903312, 2130903313,
            2130903317, 2130903318, 2130903319, 2130903320, 2130903321, 2130903322, 2130903365, 2130903366,
            2130903367, 2130903368, 2130903372, 2130903373, 2130903374, 2130903375, 2130903608, 2130903609,
            2130903610, 2130903611, 2130903612, 2130903643, 2130903646, 2130903667, 2130903668, 2130903669,
            2130903670, 2130903671
    };
    /**
     * Declared positions are 0 through 42 and 45 through 49. Positions 43 and 44 hold 2130903643
     * and 2130903646 and have no constant.
     */
    public static final int ATTRS_0101009A_50_INDEX_0 = 0;
    public static final int ATTRS_0101009A_50_INDEX_1 = 1;
    public static final int ATTRS_0101009A_50_INDEX_2 = 2;
    public static final int ATTRS_0101009A_50_INDEX_3 = 3;
    public static final int ATTRS_0101009A_50_INDEX_4 = 4;
    public static final int ATTRS_0101009A_50_INDEX_5 = 5;
    public static final int ATTRS_0101009A_50_INDEX_6 = 6;
    public static final int ATTRS_0101009A_50_INDEX_7 = 7;
    public static final int ATTRS_0101009A_50_INDEX_8 = 8;
    public static final int ATTRS_0101009A_50_INDEX_9 = 9;
    public static final int ATTRS_0101009A_50_INDEX_10 = 10;
    public static final int ATTRS_0101009A_50_INDEX_11 = 11;
    public static final int ATTRS_0101009A_50_INDEX_12 = 12;
    public static final int ATTRS_0101009A_50_INDEX_13 = 13;
    public static final int ATTRS_0101009A_50_INDEX_14 = 14;
    public static final int ATTRS_0101009A_50_INDEX_15 = 15;
    public static final int ATTRS_0101009A_50_INDEX_16 = 16;
    public static final int ATTRS_0101009A_50_INDEX_17 = 17;
    public static final int ATTRS_0101009A_50_INDEX_18 = 18;
    public static final int ATTRS_0101009A_50_INDEX_19 = 19;
    public static final int ATTRS_0101009A_50_INDEX_20 = 20;
    public static final int ATTRS_0101009A_50_INDEX_21 = 21;
    public static final int ATTRS_0101009A_50_INDEX_22 = 22;
    public static final int ATTRS_0101009A_50_INDEX_23 = 23;
    public static final int ATTRS_0101009A_50_INDEX_24 = 24;
    public static final int ATTRS_0101009A_50_INDEX_25 = 25;
    public static final int ATTRS_0101009A_50_INDEX_26 = 26;
    public static final int ATTRS_0101009A_50_INDEX_27 = 27;
    public static final int ATTRS_0101009A_50_INDEX_28 = 28;
    public static final int ATTRS_0101009A_50_INDEX_29 = 29;
    public static final int ATTRS_0101009A_50_INDEX_30 = 30;
    public static final int ATTRS_0101009A_50_INDEX_31 = 31;
    public static final int ATTRS_0101009A_50_INDEX_32 = 32;
    public static final int ATTRS_0101009A_50_INDEX_33 = 33;
    public static final int ATTRS_0101009A_50_INDEX_34 = 34;
    public static final int ATTRS_0101009A_50_INDEX_35 = 35;
    public static final int ATTRS_0101009A_50_INDEX_36 = 36;
    public static final int ATTRS_0101009A_50_INDEX_37 = 37;
    public static final int ATTRS_0101009A_50_INDEX_38 = 38;
    public static final int ATTRS_0101009A_50_INDEX_39 = 39;
    public static final int ATTRS_0101009A_50_INDEX_40 = 40;
    public static final int ATTRS_0101009A_50_INDEX_41 = 41;
    public static final int ATTRS_0101009A_50_INDEX_42 = 42;
    public static final int ATTRS_0101009A_50_INDEX_45 = 45;
    public static final int ATTRS_0101009A_50_INDEX_46 = 46;
    public static final int ATTRS_0101009A_50_INDEX_47 = 47;
    public static final int ATTRS_0101009A_50_INDEX_48 = 48;
    public static final int ATTRS_0101009A_50_INDEX_49 = 49;

    /**
     * 2130903314 is 0x7F030112, the second id, which is added to the name as explained for
     * ATTRS_01010034_0101057F_3. Constants 0 to 2 cover all entries.
     */
    public static final int[] ATTRS_01010034_7F030112_3 = new int[]{16842804, 2130903314, 2130903315};
    public static final int ATTRS_01010034_7F030112_3_INDEX_0 = 0;
    public static final int ATTRS_01010034_7F030112_3_INDEX_1 = 1;
    public static final int ATTRS_01010034_7F030112_3_INDEX_2 = 2;

    /**
     * Starts with 16842927, the first id of ATTRS_010100AF_9 as well. It holds two 0x0101xxxx ids
     * and 28 0x7F03xxxx ids.
     */
    public static final int[] ATTRS_010100AF_30 = new int[]{
            16842927, 16843072, 2130903147, 2130903211, 2130903212, 2130903243, 2130903244, 2130903245,
            2130903246, 2130903247, 2130903248, 2130903521, 2130903522, 2130903545, 2130903578, 2130903594,
            2130903595, 2130903615, 2130903685, 2130903686, 2130903687, 2130903761, 2130903763, 2130903764,
            2130903765, 2130903766, 2130903767, 2130903768, 2130903769, 2130903770
    };

    /**
     * 16842752 is 0x01010000 itself, the base of the 0x0101xxxx range, with a low part of 0. Being
     * the smallest id possible in that range, it comes first.
     */
    public static final int[] ATTRS_01010000_5 = new int[]{
            16842752, 16842970, 2130903602, 2130903603, 2130903750
    };

    /**
     * The third array that starts with 16842964. Its ids 2130903102 and 2130903103 also open
     * ATTRS_7F03003E_16, where they sit at positions 0 and 1 rather than 1 and 2.
     */
    public static final int[] ATTRS_010100D4_3 = new int[]{16842964, 2130903102, 2130903103};

    public static final int[] ATTRS_010100C4_1 = new int[]{16842948};

    /**
     * Begins with 16842960, like ATTRS_010100D0_2. Only the first entry matches; position 1 is
     * 16842994 here and 16843161 there.
     */
    public static final int[] ATTRS_010100D0_3 = new int[]{16842960, 16842994, 16842995};

    /**
     * The constructor is private so that no instance can be created outside the class; all members
     * are static.
     */
    private StyleableIds() {}
}
