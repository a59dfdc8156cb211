// --------------------------------------------------
public final class Particle extends EventSink {
    /**
     * segmentsDrawn is reset at the start of every draw and counts segments in chained mode. age
     * counts the rebuilds done by update. segmentLimit caps how many segments a chained draw may
     * emit before it returns early.
     */
    private int segmentsDrawn,age,segmentLimit;

    /**
     * Start point of the paths. update moves it to the first target in chained mode, and a null
     * anchor makes update queue the particle for removal.
     */
    private IntPair anchor;
    /**
     * paths holds one vector per target, and each vertex stores in parent the index of the vertex
     * it connects to within the same vector. targets is the list passed to buildPaths itself, kept
     * and mutated in place.
     */
    private NamedVector paths[],targets;

    /**
     * chained joins the targets one after another instead of reaching each from the anchor. dirty
     * starts true from table[3], and nothing in this class reassigns it.
     */
    private boolean chained,dirty;
    /**
     * Two colours: the slot at table[1] for the main line and the slot at table[3] for the offset
     * highlight lines. spawn overwrites the highlight slot with the caller's colour.
     */
    private int colors[];
    /**
     * Time in units of 10 ms when update last moved the anchor. Starting at 0 lets the first
     * chained advance happen on the first eligible update.
     */
    private long lastTick;
    private int cursor;

    /**
     * Shared constants indexed throughout the class. table[8] is -1 and marks "no parent" and "not
     * reached"; table[3] is 1 and table[0] is 2.
     */
    private static int table[];

    // --------------------------------------------------
    static {
        // The table is filled once at class load, before any constructor or spawn call reads it.
        initTable();
    }
    /**
     * Thin comparison wrappers that the rest of the class calls in place of the plain operators;
     * each returns exactly the result of its operator.
     */
    private static boolean isLess(int i0,int i1) {
        return i0 < i1;
    }
    private static boolean isNotNull(Object o) {
        return o != null;
    }
    private static boolean isNonNegative(int i0) {
        return i0 >= 0;
    }
    private static boolean isPositive(int i0) {
        return i0 > 0;
    }
    private static boolean isZero(int i0) {
        return i0 == 0;
    }
    private static boolean isGreater(int i0,int i1) {
        return i0 > i1;
    }
    private static boolean isAtLeast(int i0,int i1) {
        return i0 >= i1;
    }
    private static boolean isNull(Object o) {
        return o == null;
    }
    private static boolean isEqual(int i0,int i1) {
        return i0 == i1;
    }
    private static boolean isNonZero(int i0) {
        return i0 != 0;
    }
    // shared constants of the effect
    private static void initTable() {
        // Every index from 0 to 15 is read by the constructor, spawn, buildPaths, update or draw,
        // so reordering entries changes the effect's behaviour.
        table = new int[16];

        table[0] = 2;
        table[1] = (0x78 ^ 0x29) & ~(0xea ^ 0xbb);
        table[2] = -(~0x2892 & 0x2993) & (~0x200 & 0xfcfffd);
        table[3] = 1;
        table[4] = ~0 & 0xaab7fc;

        table[5] = 0 ^ 7;
        table[6] = 0x79 ^ 0x1d;
        table[7] = 0x8c ^ 0xbe;
        table[8] = -1;
        table[9] = 2 ^ 0x6d ^ (0x10 ^ 0x70);

        table[10] = 0x2e ^ 0x24;
        table[11] = 0xe8 ^ 0xa8 ^ (0xfe ^ 0xbb);
        table[12] = 0x85 ^ 0x91;
        table[13] = 141 + 122 - 216 + 99 + (0x2f ^ 0x6e) - (0x40 ^ 0xa) + (0x3d ^ 0x16);
        table[14] = StringCipher.toText(new byte[]{}).length();

        table[15] = 0x49 ^ 0x45;
    }
    /**
     * Three-way comparison returning -1, 0 or 1. update only tests for a positive result, so 31
     * against 30 gives 1 and the anchor advances, while 30 against 30 gives 0 and it waits.
     */
    private static int compareTimes(long l0,long l1) {
        return l0 < l1 ? -1 : l0 == l1 ? 0 : 1;
    }
    // --------------------------------------------------
    public Particle() {
        // colors has table[0] entries, so both slots indexed by table[1] and table[3] must fall
        // inside that length.
        colors = new int[table[0]];
        colors[table[1]] = table[2];
        colors[table[3]] = table[4];

        targets = new NamedVector();
        lastTick = 0L;

        // chained only takes the caller's flag once buildPaths runs on a non-empty list.
        chained = isNonZero(table[1]);
        dirty
            = isNonZero(table[3]);
        age = table[1];
        cursor = segmentsDrawn = table[1];
        // The cap starts at table[5], and draw raises it by the same amount each time it is hit,
        // so after k hits it is (k+1) times table[5]. update resets it when the particle expires.
        segmentLimit = table[5];
    }

    /**
     * Builds a particle, prunes the given list in place to vertices near origin, lays out the
     * paths and registers the particle in EventSink.instances. The caller's list becomes the
     * particle's target list.
     */
    public static void spawn(
        NamedVector list,IntPair origin,boolean chained,int color
    ) {
        Particle bolt = new Particle();

        // Replaces only the highlight colour; the main colour keeps the constructor's value.
        bolt.colors[table[3]] = color;

        int n = table[1];
        StringCipher.toText(new byte[0]).length();
        if(false) {
            return;
        }
        // drop vertices outside the range around the origin
        for(; !isAtLeast(n,list.size()); n++) {
            IntPair vertex = (IntPair) list.elementAt(n);

            // A non-null vertex is removed if its horizontal distance reaches table[6] or its
            // vertical distance reaches table[7]. Null entries are left in place.
            if(
                isNotNull(vertex) && (
                    !isLess(
                        AngleMath.abs(
                            vertex.x-origin.x
                        ),table[6]
                    ) ||
                    isAtLeast(
                        AngleMath.abs(
                            vertex.y-origin.y
                        ),table[7]
                    )
                )
            ) {
                list.removeElementAt(n);
                // Stepping n back keeps the element that shifted into slot n from being skipped.
                // For example, removing index 2 of five moves the old index 3 to 2, and index 2 is
                // checked again.
                n--;
            }
        }
        // Paths are built before registration, so the first update or draw already sees a filled
        // particle. An empty list leaves paths and anchor null, and update then queues the
        // particle for removal.
        bolt.buildPaths(list,origin,chained);
        EventSink.instances.addElement(bolt);
    }
    /**
     * Rebuilds every path from scratch. With vertices present it records chained, sorts in
     * unchained mode, and walks the targets one by one, appending jittered step vertices from a
     * start point until each target is close enough. It then appends each target plus random side
     * branches to its path. An empty list leaves all fields unchanged.
     */
    private void buildPaths(NamedVector list,IntPair origin,boolean chained) {
        if(isNonZero(list.size())) {
            this.chained = chained;

            if(isZero(chained ? 1 : 0)) {
                // sort the vertices by x
                NamedVector vector = list;
                int n = list.size();

                int pivot = table[1];
                StringCipher.toText(new byte[0]).length();
                if(
                    StringCipher.toText(new byte[]{}).length() <
                    StringCipher.toText(new byte[]{}).length()
                ) {
                    return;
                }
                // Exchange-style selection sort by ascending x on the caller's list: whenever a
                // later vertex has a smaller x than the current best, the two swap. Example with
                // xs 5,3,4: pivot 0 swaps 5 and 3, giving 3,5,4; pivot 1 then swaps 5 and 4,
                // giving 3,4,5.
                for(; !isAtLeast(pivot,n-table[3]); pivot++) {
                    IntPair best = (IntPair) vector.elementAt(pivot);

                    int scan = pivot+table[3];
                    StringCipher.toText(new byte[0]).length();
                    if(
                        -StringCipher.toText(new byte[]{}).length() >=
                        ((7 + 24 - 9 + 119 ^ 73 + 40 - -74 + 7) & (0x92 ^ 0xa6 ^ (0x7d ^ 6)
                        ^ -StringCipher.toText(new byte[]{}).length()))
                    ) {
                        return;
                    }
                    for(; !isAtLeast(scan,n); scan++) {
                        IntPair vertex = (IntPair) vector.elementAt(scan);

                        if(isGreater(best.x,vertex.x)) {
                            vector.setElementAt(best,scan);
                            vector.setElementAt(vertex,pivot);

                            best = vertex;
                        }
                    }
                }
            }

            // The list object itself becomes targets, so the sort and later removals in update act
            // on the caller's vector.
            targets = list;
            anchor = origin;

            // One path per target. Only the first starts with the anchor as its root; the others
            // start empty.
            paths = new NamedVector[list.size()];
            int n = table[1];
            StringCipher.toText(new byte[0]).length();
            if(
                -StringCipher.toText(new byte[]{}).length() >
                -StringCipher.toText(new byte[]{}).length()
            ) {
                return;
            }
            for(; !isAtLeast(n,paths.length); n++) {
                paths[n] = new NamedVector();
            }
            // -1 makes the anchor a root, so draw connects nothing from it.
            origin.parent = (byte) table[8];

            paths[table[1]].addElement(origin);

            // -1 means no target handled yet: chained mode then starts from the anchor, and
            // unchained mode overwrites it with a random pick.
            int targetIndex = table[8];

            // Counts targets whose path has come within range; l1 ends only when it reaches the
            // list size.
            int reached = table[1];
            StringCipher.toText(new byte[0]).length();
            if(StringCipher.toText(new byte[]{}).length() < 0) {
                return;
            }
            // Each pass handles one target: it chooses the start point and target index, then
            // appends step vertices until the target is reached and continues l1.
            l1: while(true) {
                // The branching phase runs once every target is reached and then returns from
                // buildPaths.
                if(isAtLeast(reached,list.size())) {
                    // branch out from every vertex once the chain is complete
                    int index = table[1];
                    StringCipher.toText(new byte[0]).length();
                    if(
                        false
                    ) {
                        return;
                    }
                    for(; !isAtLeast(index,paths.length); index++) {
                        // The size is captured before the target clone and branches are added.
                        // Branches therefore grow only from vertices already in the path, starting
                        // at index table[3], never from other branches.
                        int pathSize = paths[index].size();

                        IntPair vertex = (IntPair)list.elementAt(index);
                        // The target is linked to the last step vertex of its path and marked -1.
                        // The clone below copies that link, so the path ends exactly on the
                        // target.
                        vertex.parent = (byte)
                            (paths[index].size()-table[3]);
                        vertex.mark = (short) table[8];

                        IntPair clone = new IntPair(
                            vertex.x,vertex.y,vertex.parent
                        );
                        clone.mark = (short) table[8];

                        paths[index].addElement(clone);

                        int child = table[3];
                        StringCipher.toText(new byte[0]).length();
                        if(((0x5a ^ 0x55) & ~(0x3f ^ 0x30)) < ((0x3e ^ 0xe) & ~(0x4e ^ 0x7e))) {
                            return;
                        }
                        for(; !isAtLeast(child,pathSize); child++) {
                            IntPair joint
                                = (IntPair) paths[index].elementAt(child);

                            // Each joint gets AngleMath.nextRandomInt(table[0]) branches.
                            int branchCount = AngleMath.nextRandomInt(
                                table[0]
                            );

                            int d = table[1];
                            StringCipher.toText(new byte[0]).length();
                            if((0x99 ^ 0x9d) < StringCipher.toText(new byte[]{}).length()) {
                                return;
                            }
                            for(; !isAtLeast(d,branchCount); d++) {
                                // Branch direction is table[13] plus
                                // AngleMath.nextRandomInt(table[13]). Length is table[11] plus
                                // AngleMath.nextRandomInt(table[10]).
                                int angle =
                                    table[13]+
                                    AngleMath.nextRandomInt(
                                        table[13]
                                    )
                                ;

                                int length =
                                    table[11]+
                                    AngleMath.nextRandomInt(
                                        table[10]
                                    );
                                // The whole product length*cos is shifted right by table[10]. In
                                // vy the negation applies before the shift, matching the negated y
                                // passed to angleOf for the main steps.
                                int vx = length*AngleMath.cos(
                                    AngleMath.wrapAngle(angle)
                                )>>
                                    table[10];
                                int vy = -(length*AngleMath.sin(
                                    AngleMath.wrapAngle(angle)
                                ))>>
                                    table[10];

                                // Each tip links to its joint by index and gets mark table[1]
                                // instead of -1, so draw paints it without the offset highlight.
                                IntPair tip = new IntPair(
                                    joint.x+vx,joint.y+vy,child
                                );
                                tip.mark = (short) table[1];
                                paths[index].addElement(tip);
                            }
                        }
                    }
                    return;
                }

                // Unchained paths and the first chained path start at the anchor; later chained
                // paths start at the previous target.
                int fromX = origin.x;
                int fromY = origin.y;

                if(
                    isNonZero(chained ? 1 : 0) &&
                    isNotEqual(targetIndex,table[8])
                ) {
                    IntPair vertex = (IntPair) list.elementAt(targetIndex);

                    fromX = vertex.x;
                    fromY = vertex.y;
                }

                if(isZero(chained ? 1 : 0)) {
                    // pick a random vertex that has not been reached yet
                    NamedVector vector = list;
                    int remaining = table[1];

                    int index = table[1];
                    StringCipher.toText(new byte[0]).length();
                    if(null != null) {
                        return;
                    }
                    // Counts targets whose mark is still -1, meaning not yet chosen in this build.
                    for(; !isAtLeast(index,vector.size()); index++) {
                        IntPair vertex = (IntPair) vector.elementAt(index);

                        if(isEqual(vertex.mark,table[8])) remaining++;
                    }

                    int picked;
                    l2: {
                        if(isNonZero(remaining)) {
                            // skip selects the n-th unreached vertex, and offset counts the
                            // unreached ones passed so far. With marks -1, set, -1, -1, remaining
                            // is 3; with skip 1, index 0 raises offset to 1, index 1 is passed
                            // over, and index 2 is picked and marked.
                            int skip = AngleMath.nextRandomInt(remaining);
                            int offset = table[1];
                            int scan = table[1];

                            do {
                                if(isAtLeast(scan,vector.size())) {
                                    picked = table[8];
                                    StringCipher.toText(new byte[0]).length();
                                    if(StringCipher.toText(new byte[]{}).length() < 0) {
                                        return;
                                    }
                                    break l2;
                                }
                                IntPair value = (IntPair) vector.elementAt(scan);

                                if(isEqual(value.mark,table[8])) {
                                    if(isEqual(skip,offset)) {
                                        value.mark = (short) table[1];
                                        picked = scan;
                                        StringCipher.toText(new byte[0]).length();
                                        if(-(0x51 ^ 0x48 ^ (0x87 ^ 0x9a)) >= 0) {
                                            return;
                                        }
                                        break l2;
                                    }
                                    offset++;
                                }
                                scan++;
                                StringCipher.toText(new byte[0]).length();
                            } while(
                                (((0x1e ^ 0x35) & ~(0x4c ^ 0x67) ^ (0xac ^ 0xbb)) & (0x31 ^ 0x39 ^ (0xb9 ^ 0xa6)
                                ^ -StringCipher.toText(new byte[]{}).length())) == ((80 + 65 - 20 + 3 ^ 94 + 41 - 133 + 191) & (8 ^ 0xd
                                ^ (0x5d ^ 0x19)
                                ^ -StringCipher.toText(new byte[]{}).length()))
                            );
                            return;
                        }
                        // With no unreached vertex left, the pick is -1.
                        picked = table[8];
                    }
                    targetIndex = picked;
                    StringCipher.toText(new byte[0]).length();
                    if(null != null) {
                        return;
                    }
                }
                else {
                    // Chained mode takes the targets in list order, reaching index 0 first from
                    // the initial -1.
                    targetIndex++;
                }

                // The first new vertex links to the current last vertex of the path. For the first
                // path that is the anchor at index 0; for an empty path it is -1, making the first
                // vertex a root.
                int previous = paths[targetIndex].size()-table[3];

                IntPair target = (IntPair) list.elementAt(targetIndex);

                // angle towards the target vertex
                int angle = AngleMath.angleOf(
                    target.x-fromX,-(target.y-fromY)
                );
                // Spacing between steps for this target is table[10] plus
                // AngleMath.nextRandomInt(table[9]).
                int step = AngleMath.nextRandomInt(table[9])+table[10];

                int steps = table[1];
                int aN = table[1];
                // Each vertex is placed step*steps away from the start point, not from the
                // previous vertex, along the target angle shifted by a random offset. The chain
                // therefore wanders around the straight line to the target.
                do {
                    // randomization
                    int jitteredAngle = table[1];
                    // With steps at 0 the offset is zero whatever the angle, so the first vertex
                    // sits on the start point.
                    if(isNonZero(steps)) {
                        jitteredAngle = angle-table[11]+
                            AngleMath.nextRandomInt(table[10])
                        ;
                    }
                    int heading = AngleMath.wrapAngle(jitteredAngle);

                    int dx = step*steps*
                        AngleMath.cos(heading)
                        >>table[10];

                    int dy = -(step*steps*
                        AngleMath.sin(heading)
                    )>>table[10];

                    // previous++ links each vertex to the one before it and advances the link for
                    // the next.
                    IntPair vertex = new IntPair(
                        fromX+dx,fromY+dy,
                        previous++
                    );
                    paths[targetIndex].addElement(vertex);

                    // stop once the target is reached
                    int distance = AngleMath.sqrtDistance(
                        fromX,fromY,fromX+dx,fromY+dy
                    );
                    // Stepping stops once the vertex is as far from the start as the target's
                    // distance minus table[12]. With the target D away and spacing s, that is the
                    // first steps where s*steps reaches about D - table[12], give or take integer
                    // rounding.
                    int targetDistance = AngleMath.sqrtDistance(
                        fromX,fromY,target.x,target.y
                    )-table[12];

                    if(isAtLeast(distance,targetDistance)) {
                        reached++;
                        StringCipher.toText(new byte[0]).length();
                        if(
                            false
                        ) {
                            return;
                        }
                        // Counting the target and restarting l1 moves on to the next target, or to
                        // branching after the last.
                        continue l1;
                    }
                    steps++;
                    StringCipher.toText(new byte[0]).length();
                } while(
                    StringCipher.toText(new byte[]{}).length() ==
                    StringCipher.toText(new byte[]{}).length()
                );
                return;
            }
        }
    }
    @Override
    public final void update() {
        // A particle without an anchor is queued in EventSink.removals instead of updating.
        if(!isNull(anchor)) {
            try {
                // Rebuilds only on frames where frameCount modulo 2 is 1, which is every other
                // frame.
                if(isEqual(MainCanvas.frameCount%table[0],table[3])) {
                    // Resetting every parent and mark to -1 makes all targets unreached again,
                    // which unchained picking in buildPaths relies on.
                    anchor.parent = (byte) table[8];
                    anchor.mark = (short) table[8];

                    int index = table[1];
                    StringCipher.toText(new byte[0]).length();
                    if(
                        StringCipher.toText(new byte[]{}).length() >
                        StringCipher.toText(new byte[]{}).length()
                    ) {
                        return;
                    }
                    for(; !isAtLeast(index,targets.size()); index++) {
                        IntPair vertex
                            = (IntPair) targets.elementAt(index);

                        vertex.mark = (short) table[8];
                        vertex.parent = (byte) table[8];
                    }

                    // With more than one chained target, the anchor hops to the first target once
                    // more than 30 ticks of 10 ms have passed. That target then leaves the list,
                    // so the next build starts from it. Example: lastTick 1000 and now 1031 hop;
                    // now 1030 does not.
                    if(
                        isNonZero(chained ? 1 : 0) &&
                        isNonZero(dirty ? 1 : 0) &&
                        isGreater(targets.size(),table[3]) &&
                        isPositive(compareTimes(
                            System.currentTimeMillis()/
                            10L-lastTick,30L
                        ))
                    ) {
                        lastTick = System.currentTimeMillis()/10L;

                        anchor = (IntPair) targets.elementAt(table[1]);
                        targets.removeElementAt(table[1]);
                    }
                    // Rebuilding every other frame gives fresh random jitter and branches each
                    // time.
                    buildPaths(targets,anchor,chained);
                    // Once age exceeds table[14], the particle resets its cap and removes itself
                    // from EventSink.instances directly; age still increments afterwards.
                    if(isGreater(age,table[14])) {
                        segmentLimit = table[5];
                        EventSink.instances.removeElement(this);
                        StringCipher.toText(new byte[0]).length();
                    }
                    age = age+table[3];
                    return;
                }
                return;
            }
            catch(Exception e) {
                // An exception is printed and ends this update. If it comes from buildPaths, the
                // expiry check is skipped for this frame.
                e.printStackTrace();
                return;
            }
        }
        EventSink.removals.addElement(this);
        StringCipher.toText(new byte[0]).length();
        if(
            ((94 + 147 - 180 + 124 ^ 84 + 24 - 86 + 146) & (126 + 36 - 42 + 34 ^ 49 + 96 - 108 + 102
            ^ -StringCipher.toText(new byte[]{}).length())) != 0
        ) {
            return;
        }
    }
    @Override
    public final void draw(ScaledGraphics g) {
        // The counter restarts every frame, so the chained cap applies per frame.
        segmentsDrawn = table[1];

        cursor = cursor+table[3];
        if(isAtLeast(cursor,table[15])) {
            cursor = table[1];
        }

        // Nothing is drawn until buildPaths has created paths.
        if(isNotNull(paths)) {
            int j = table[1];
            StringCipher.toText(new byte[0]).length();
            if(
                StringCipher.toText(new byte[]{}).length() >
                (164 + 147 - 297 + 163 ^ 8 + 142 - 28 + 59)
            ) {
                return;
            }
            for(; !isAtLeast(j,paths.length); j++) {
                int i = table[1];
                StringCipher.toText(new byte[0]).length();
                if(
                    StringCipher.toText(new byte[]{}).length() !=
                    StringCipher.toText(new byte[]{}).length()
                ) {
                    return;
                }
                for(; !isAtLeast(i,paths[j].size()); i++) {
                    IntPair v0
                        = (IntPair) paths[j].elementAt(i);

                    // Only vertices whose parent lies inside their own path are drawn; roots with
                    // parent -1 are skipped.
                    if(
                        isNonNegative(v0.parent) &&
                        isLess(v0.parent,paths[j].size())
                    ) {
                        IntPair v1 = (IntPair) paths[j].elementAt(
                            v0.parent
                        );

                        // A segment is drawn only if GameState.isOnScreen accepts both ends, so a
                        // partly visible segment is skipped.
                        if(
                            isNonZero(GameState.isOnScreen(v0.x,v0.y)
                                ? 1 : 0
                            ) &&
                            isNonZero(GameState.isOnScreen(v1.x,v1.y)
                                ? 1 : 0
                            )
                        ) {
                            g.setColor(colors[table[1]]);

                            g.drawLine(
                                v0.x,v0.y,
                                v1.x,v1.y
                            );

                            // Vertices marked -1, such as the target clones, get a highlight line
                            // one pixel left, plus one pixel right when chained and dirty.
                            if(isEqual(v0.mark,table[8])) {
                                g.setColor(colors[table[3]]);

                                g.drawLine(
                                    v0.x-table[3],v0.y,
                                    v1.x-table[3],v1.y
                                );
                                if(
                                    isNonZero(
                                        chained ? 1 : 0
                                    ) &&
                                    isNonZero(
                                        dirty ? 1 : 0
                                    )
                                ) {
                                    g.drawLine(
                                        v0.x+table[3],
                                        v0.y,
                                        v1.x+table[3],
                                        v1.y
                                    );
                                }
                            }
                        }
                        // In chained mode every linked vertex counts towards the cap, even
                        // off-screen ones. Hitting the cap ends this draw and raises the cap by
                        // table[5], so with table[5] as L one frame draws L segments, the next 2L,
                        // and so on.
                        if(
                            isNonZero(chained ? 1 : 0) &&
                            isNonZero(
                                dirty ? 1 : 0
                            )
                        ) {
                            segmentsDrawn = segmentsDrawn+table[3];
                            if(
                                isAtLeast(segmentsDrawn,segmentLimit)
                            ) {
                                segmentLimit = segmentLimit+table[5];
                                return;
                            }
                        }
                    }
                }
                // After each full path, its target's level steps up and wraps to table[1] at
                // table[15]. An early return above skips this for the remaining targets.
                IntPair vertex = (IntPair) targets.elementAt(j);
                vertex.level += table[3];
                if(isAtLeast(vertex.level,table[15])) {
                    vertex.level = (byte) table[1];
                }
            }
            return;
        }
    }
    /**
     * Used by buildPaths to tell whether a chained pass already has a previous target.
     */
    private static boolean isNotEqual(int i0,int i1) {
        return i0 != i1;
    }
}
