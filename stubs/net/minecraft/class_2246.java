package net.minecraft;

/** Stand-in for Minecraft's block list: air, water, lava, an oak log and leaves, and the blocks the mini map compares. */
public final class class_2246 {
    private static class_2248 block() { return new class_2248(null, null); }

    /**
     * Apart from the first five, these blocks carry no tag and no fluid and differ only by
     * identity, so any tag or fluid check on them gives false.
     */
    public static final class_2248 field_10124 = block(),
            field_10382 = new class_2248(null, class_3612.field_15910),
            field_10164 = new class_2248(null, class_3612.field_15908),
            field_10431 = new class_2248(class_3481.field_15475, null),
            field_10503 = new class_2248(class_3481.field_15503, null),
            field_10219 = block(), field_10402 = block(), field_10566 = block(), field_10253 = block(),
            field_28685 = block(), field_10102 = block(), field_10534 = block(), field_10255 = block(),
            field_10477 = block(), field_10491 = block(), field_10295 = block(), field_10225 = block(),
            field_10384 = block(), field_10442 = block(), field_29029 = block(), field_10571 = block(),
            field_29026 = block(), field_10212 = block(), field_29027 = block(), field_10418 = block(),
            field_29219 = block(), field_10013 = block(), field_29220 = block(), field_10340 = block(),
            field_10445 = block(), field_28888 = block(), field_29031 = block(), field_10515 = block(),
            field_10114 = block(), field_22090 = block(), field_10471 = block(), field_9980 = block(),
            field_10034 = block(), field_10380 = block(), field_16328 = block(), field_10181 = block(),
            field_16333 = block(), field_16334 = block(), field_9987 = block();
}
