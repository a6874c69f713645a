/*
 * Holds fixed tables of integer attribute ids as public static final int arrays, one array per
 * field, plus a closing block that exposes arrays from the app's generated R.styleable class under
 * readable names. No logic runs here; every array is built once when the class initializes, and
 * callers read it by field name. Every non-empty array lists its ids in strictly ascending order
 * with no repeats, so the smaller ids, near 16.8 million, always come before the larger ones, near
 * 2.13 billion. Several fields hold equal contents in separate arrays, while fields in the closing
 * block share the generated arrays themselves.
 */
package app.injection2;

// Styleable attribute id arrays
public abstract class AttrIdTable {
    /**
     * Two ids in ascending order. A reader that works by position sees 2130969299 at index 0 and
     * 2130970191 at index 1, so inserting an id between them would move the second id to index 2.
     */
    public static final int[] attrIdsLoA = { 2130969299, 2130970191};
    /**
     * A zero-length array: its length is 0 and any element access throws
     * ArrayIndexOutOfBoundsException. Each new int[0] in this class is its own object, so
     * comparing two empty fields with == gives false even though their contents match.
     */
    public static final int[] attrIdsLoB = new int[0];
    /**
     * 16842931 also starts attrIdsLoL0 and attrIdsLoF1. Those are separate arrays, so a change to
     * this one does not show through them.
     */
    public static final int[] attrIdsLoC = { 16842931};
    public static final int[] attrIdsLoD = { 2130968592};
    public static final int[] attrIdsLoE = { 16843071};
    public static final int[] attrIdsLoF = new int[0];
    /**
     * All six ids come from the larger range. Ascending order holds across the line breaks, for
     * example 2130968670 < 2130968677 < 2130968870, and the gaps show that ids in one array need
     * not be consecutive.
     */
    public static final int[] attrIdsLoG = { 2130968670,
												2130968677,
												2130968870,
												2130969340,
												2130970059,
												2130970243};
    public static final int[] attrIdsLoH = { 2130969199,
												2130969411};
    public static final int[] attrIdsLoI = { 2130968617,
												2130968619};
    /**
     * 16842755 comes first because ascending order puts every small-range id before every
     * large-range one. The same id starts attrIdsLoR0, attrIdsUpJ0, attrIdsUpK0, attrIdsUpL0 and
     * attrIdsUpY1.
     */
    public static final int[] attrIdsLoJ = { 16842755,
												2130968578,
												2130969101,
												2130969102,
												2130970105};
    public static final int[] attrIdsLoK = { 2130968637};
    public static final int[] attrIdsLoL = { 2130968620,
												2130968621,
												2130968622};
    public static final int[] attrIdsLoM = new int[0];
    /**
     * Holds the same six ids in the same order as attrIdsUpV2, but it is a distinct array object.
     * Nothing links the two, so an edit to one must be repeated in the other to keep them equal.
     */
    public static final int[] attrIdsLoN = { 16843036,
												16843156,
												16843157,
												16843158,
												16843532,
												16843533};
    /**
     * Ends with 16843161, which also starts attrIdsLoP and is the only entry of attrIdsUpW2, at
     * index 1 here and index 0 in both of those.
     */
    public static final int[] attrIdsLoO = { 16842960,
												16843161};
    public static final int[] attrIdsLoP = { 16843161,
												16843849,
												16843850,
												16843851};
    public static final int[] attrIdsLoQ = new int[0];
    /**
     * The ids jump from 2130970033 to 2130970037. The skipped 2130970035 and 2130970036 form
     * attrIdsUpB1, and the neighbours 2130970031 and 2130970039 stand alone in attrIdsLoQ2 and
     * attrIdsLoI1.
     */
    public static final int[] attrIdsLoR = { 2130970032,
												2130970033,
												2130970037,
												2130970038};
    public static final int[] attrIdsLoS = { 2130969555,
												2130969556,
												2130969557};
    public static final int[] attrIdsLoT = new int[0];
    public static final int[] attrIdsLoU = { 16843033,
												2130970014,
												2130970225,
												2130970226};
    public static final int[] attrIdsLoV = { 16843074,
												2130970217,
												2130970218,
												2130970219};
    /**
     * Seven ids: one small-range id followed by a run of small-range ids. 16842804 at index 0 also
     * opens attrIdsUpI1 and attrIdsLoJ3.
     */
    public static final int[] attrIdsLoW = { 16842804,
												16843117,
												16843118,
												16843119,
												16843120,
												16843666,
												16843667};
    public static final int[] attrIdsLoX = new int[0];
    public static final int[] attrIdsLoY = new int[0];
    public static final int[] attrIdsLoZ = { 2130968682};
    public static final int[] attrIdsUpA = { 2130968652,
												2130969786};
    public static final int[] attrIdsUpB = { 2130968653};
    public static final int[] attrIdsUpC = { 2130969869};
    public static final int[] attrIdsUpD = { 2130968655,
												2130968656};
    public static final int[] attrIdsUpE = { 2130968748};
    public static final int[] attrIdsUpF = { 2130968747};
    public static final int[] attrIdsUpG = new int[0];
    public static final int[] attrIdsUpH = { 2130969973,
												2130969976};
    public static final int[] attrIdsUpI = new int[0];
    /**
     * Eleven consecutive ids, so the element at index i equals 2130969028 + i. For example, index
     * 10 holds 2130969038, and the valid indexes run from 0 to 10.
     */
    public static final int[] attrIdsUpJ = { 2130969028,
												2130969029,
												2130969030,
												2130969031,
												2130969032,
												2130969033,
												2130969034,
												2130969035,
												2130969036,
												2130969037,
												2130969038};
    public static final int[] attrIdsUpK = { 2130969676,
												2130969907};
    public static final int[] attrIdsUpL = { 2130969910};
    public static final int[] attrIdsUpM = { 2130968723};
    public static final int[] attrIdsUpN = new int[0];
    public static final int[] attrIdsUpO = { 16843072,
												2130968966,
												2130969427,
												2130969914,
												2130969925};
    public static final int[] attrIdsUpP = new int[0];
    public static final int[] attrIdsUpQ = { 2130968633};
    public static final int[] attrIdsUpR = { 2130969852,
												2130969956};
    public static final int[] attrIdsUpS = new int[0];
    /**
     * Also eleven consecutive ids, with index i holding 2130968799 + i. Index 5, for example,
     * holds 2130968804.
     */
    public static final int[] attrIdsUpT = { 2130968799,
												2130968800,
												2130968801,
												2130968802,
												2130968803,
												2130968804,
												2130968805,
												2130968806,
												2130968807,
												2130968808,
												2130968809};
    /**
     * The leading small-range id shifts the run 2130968813–2130968815 to indexes 1–3 rather than
     * 0–2.
     */
    public static final int[] attrIdsUpU = { 16843016,
												2130968813,
												2130968814,
												2130968815};
    public static final int[] attrIdsUpV = new int[0];
    public static final int[] attrIdsUpW = { 2130968818,
												2130968839,
												2130968840,
												2130968841,
												2130969908,
												2130969991,
												2130969992};
    /**
     * Interleaves with attrIdsLoG1 and attrIdsLoM1. 2130969391 and 2130969398 sit in LoG1 and
     * 2130969396 in LoM1, while 2130969400 appears both here, at index 4, and in LoM1, at index 4.
     */
    public static final int[] attrIdsUpX = { 2130969392,
												2130969395,
												2130969397,
												2130969399,
												2130969400};
    public static final int[] attrIdsUpY = { 2130968859,
												2130968862};
    /**
     * 2130969648 also forms attrIdsLoT2 on its own, at index 1 here and index 0 there.
     */
    public static final int[] attrIdsUpZ = { 2130968860,
												2130969648,
												2130969909};
    public static final int[] attrIdsLoA0 = new int[0];
    public static final int[] attrIdsLoB0 = { 2130969483,
												2130969484};
    /**
     * The three small-range ids occupy indexes 0–2, so the first large-range id, 2130968634, sits
     * at index 3.
     */
    public static final int[] attrIdsLoC0 = { 16843173,
												16843551,
												16844359,
												2130968634,
												2130969460};
    public static final int[] attrIdsLoD0 = { 16843015,
												2130968757,
												2130968776,
												2130968777};
    public static final int[] attrIdsLoE0 = new int[0];
    public static final int[] attrIdsLoF0 = new int[0];
    public static final int[] attrIdsLoG0 = { 2130969858,
												2130969859,
												2130969860,
												2130969861};
    public static final int[] attrIdsLoH0 = { 2130968992,
												2130969823};
    public static final int[] attrIdsLoI0 = new int[0];
    public static final int[] attrIdsLoJ0 = new int[0];
    public static final int[] attrIdsLoK0 = { 2130969459,
												2130970041};
    /**
     * Seven entries: 16842931 at index 0, then large-range ids. The gap after 2130969482 jumps to
     * 2130969531 at index 4.
     */
    public static final int[] attrIdsLoL0 = { 16842931,
												2130969480,
												2130969481,
												2130969482,
												2130969531,
												2130969544,
												2130969545};
    /**
     * Forty entries, indexes 0–39. Index 0 holds 2130969022 and index 1 jumps to 2130969045. From
     * there the run is consecutive, so index i for i ≥ 1 holds 2130969044 + i; index 39, for
     * example, holds 2130969083.
     */
    public static final int[] attrIdsLoM0 = { 2130969022,
												2130969045,
												2130969046,
												2130969047,
												2130969048,
												2130969049,
												2130969050,
												2130969051,
												2130969052,
												2130969053,
												2130969054,
												2130969055,
												2130969056,
												2130969057,
												2130969058,
												2130969059,
												2130969060,
												2130969061,
												2130969062,
												2130969063,
												2130969064,
												2130969065,
												2130969066,
												2130969067,
												2130969068,
												2130969069,
												2130969070,
												2130969071,
												2130969072,
												2130969073,
												2130969074,
												2130969075,
												2130969076,
												2130969077,
												2130969078,
												2130969079,
												2130969080,
												2130969081,
												2130969082,
												2130969083};
    public static final int[] attrIdsLoN0 = new int[0];
    /**
     * The largest id in the class, 2130970373, is well below Integer.MAX_VALUE (2147483647), so
     * every entry fits in a signed int.
     */
    public static final int[] attrIdsLoO0 = { 2130969099,
												2130970251,
												2130970373};
    public static final int[] attrIdsLoP0 = { 2130969103};
    public static final int[] attrIdsLoQ0 = new int[0];
    public static final int[] attrIdsLoR0 = { 16842755};
    /**
     * 2130968679 at index 0 also appears in attrIdsUpD0, attrIdsLoQ1, attrIdsLoT3 and attrIdsUpJ1,
     * at index 0, 4, 1 and 0 respectively.
     */
    public static final int[] attrIdsLoS0 = { 2130968679,
												2130969795,
												2130969802};
    public static final int[] attrIdsLoT0 = new int[0];
    public static final int[] attrIdsLoU0 = { 2130969165};
    public static final int[] attrIdsLoV0 = { 2130969169,
												2130969170};
    /**
     * Contains 2130969165, the only entry of attrIdsLoU0. It sits at index 1 here because
     * 2130968874 sorts first.
     */
    public static final int[] attrIdsLoW0 = { 2130968874,
												2130969165,
												2130969223,
												2130969224,
												2130969346,
												2130969966,
												2130969982};
    /**
     * 2130968708 at index 0 is also the only entry of attrIdsUpC0.
     */
    public static final int[] attrIdsLoX0 = { 2130968708,
												2130968709};
    public static final int[] attrIdsLoY0 = { 2130969419,
												2130969420,
												2130969421,
												2130969688,
												2130969704,
												2130969972};
    public static final int[] attrIdsLoZ0 = new int[0];
    public static final int[] attrIdsUpA0 = new int[0];
    public static final int[] attrIdsUpB0 = new int[0];
    public static final int[] attrIdsUpC0 = { 2130968708};
    public static final int[] attrIdsUpD0 = { 2130968679,
												2130969602,
												2130969604,
												2130969605,
												2130969606};
    public static final int[] attrIdsUpE0 = { 2130969359,
												2130969565};
    /**
     * Nine consecutive ids, with index i holding 2130969290 + i. The next id, 2130969299, starts
     * attrIdsLoA instead.
     */
    public static final int[] attrIdsUpF0 = { 2130969290,
												2130969291,
												2130969292,
												2130969293,
												2130969294,
												2130969295,
												2130969296,
												2130969297,
												2130969298};
    /**
     * Eight consecutive ids, 2130969303 + i at index i. Nearby ids 2130969316 and 2130969323 sit
     * alone in attrIdsUpI0 and attrIdsLoD2.
     */
    public static final int[] attrIdsUpG0 = { 2130969303,
												2130969304,
												2130969305,
												2130969306,
												2130969307,
												2130969308,
												2130969309,
												2130969310};
    public static final int[] attrIdsUpH0 = new int[0];
    public static final int[] attrIdsUpI0 = { 16843017,
												16843264,
												2130969316};
    /**
     * attrIdsUpK0 and attrIdsUpL0 keep subsets of these ids, but positions change. 16842961 is at
     * index 2 here and at index 1 in attrIdsUpK0, so an index taken from one array does not carry
     * over to another.
     */
    public static final int[] attrIdsUpJ0 = { 16842755,
												16842960,
												16842961};
    public static final int[] attrIdsUpK0 = { 16842755,
												16842961};
    public static final int[] attrIdsUpL0 = { 16842755};
    public static final int[] attrIdsUpM0 = new int[0];
    public static final int[] attrIdsUpN0 = { 16843173,
												16844052};
    /**
     * Eleven consecutive ids, 2130969324 + i at index i, ending at 2130969334 at index 10.
     */
    public static final int[] attrIdsUpO0 = { 2130969324,
												2130969325,
												2130969326,
												2130969327,
												2130969328,
												2130969329,
												2130969330,
												2130969331,
												2130969332,
												2130969333,
												2130969334};
    public static final int[] attrIdsUpP0 = { 2130970341};
    public static final int[] attrIdsUpQ0 = new int[0];
    public static final int[] attrIdsUpR0 = { 2130969115,
												2130969116};
    public static final int[] attrIdsUpS0 = new int[0];
    public static final int[] attrIdsUpT0 = { 2130970070,
												2130970071,
												2130970072,
												2130970073,
												2130970074};
    /**
     * This run of twelve empty arrays, up to attrIdsLoE1, holds no ids. Each is still a separate
     * zero-length object.
     */
    public static final int[] attrIdsUpU0 = new int[0];
    public static final int[] attrIdsUpV0 = new int[0];
    public static final int[] attrIdsUpW0 = new int[0];
    public static final int[] attrIdsUpX0 = new int[0];
    public static final int[] attrIdsUpY0 = new int[0];
    public static final int[] attrIdsUpZ0 = new int[0];
    public static final int[] attrIdsLoA1 = new int[0];
    public static final int[] attrIdsLoB1 = new int[0];
    public static final int[] attrIdsLoC1 = new int[0];
    public static final int[] attrIdsLoD1 = new int[0];
    public static final int[] attrIdsLoE1 = new int[0];
    /**
     * Four small-range ids only. 16842931 again takes index 0, as it does in attrIdsLoC and
     * attrIdsLoL0.
     */
    public static final int[] attrIdsLoF1 = { 16842931,
												16842996,
												16842997,
												16843137};
    public static final int[] attrIdsLoG1 = { 2130969391,
												2130969398,
												2130970278,
												2130970280,
												2130970281};
    public static final int[] attrIdsLoH1 = { 2130970065};
    public static final int[] attrIdsLoI1 = { 2130970039};
    public static final int[] attrIdsLoJ1 = { 2130969698,
												2130969843};
    public static final int[] attrIdsLoK1 = { 16843436,
												16843437};
    public static final int[] attrIdsLoL1 = { 2130968848,
												2130969382,
												2130969383};
    /**
     * Seven ids spread widely, from 2130968975 to 2130969960. 2130969400 at index 4 is shared with
     * attrIdsUpX.
     */
    public static final int[] attrIdsLoM1 = { 2130968975,
												2130968976,
												2130968991,
												2130969396,
												2130969400,
												2130969700,
												2130969960};
    public static final int[] attrIdsLoN1 = { 2130970017,
												2130970018,
												2130970019};
    public static final int[] attrIdsLoO1 = new int[0];
    public static final int[] attrIdsLoP1 = { 2130969607};
    /**
     * Four consecutive ids, 2130968672–2130968675 at indexes 0–3, then 2130968679 at index 4. The
     * skip of three leaves 2130968677 to attrIdsLoG.
     */
    public static final int[] attrIdsLoQ1 = { 2130968672,
												2130968673,
												2130968674,
												2130968675,
												2130968679};
    public static final int[] attrIdsLoR1 = { 2130969615,
												2130969616,
												2130969617,
												2130969618,
												2130969619,
												2130969620};
    /**
     * Two small-range ids come before 2130969155, and the last four ids are consecutive,
     * 2130969986–2130969989 at indexes 3–6.
     */
    public static final int[] attrIdsLoS1 = { 16843296,
												16843916,
												2130969155,
												2130969986,
												2130969987,
												2130969988,
												2130969989};
    public static final int[] attrIdsLoT1 = new int[0];
    public static final int[] attrIdsLoU1 = new int[0];
    /**
     * Same two ids as attrIdsLoM2, held in a separate array object.
     */
    public static final int[] attrIdsLoV1 = { 2130969553,
												2130969554};
    public static final int[] attrIdsLoW1 = new int[0];
    public static final int[] attrIdsLoX1 = new int[0];
    public static final int[] attrIdsLoY1 = new int[0];
    public static final int[] attrIdsLoZ1 = new int[0];
    public static final int[] attrIdsUpA1 = new int[0];
    public static final int[] attrIdsUpB1 = { 2130970035,
												2130970036};
    public static final int[] attrIdsUpC1 = { 2130969126,
												2130969131,
												2130969132,
												2130969134,
												2130969469};
    public static final int[] attrIdsUpD1 = { 2130968776,
												2130969872,
												2130970329};
    /**
     * Both ids also appear in attrIdsUpO and attrIdsUpK1, at indexes 3 and 4 in each, while here
     * they sit at indexes 0 and 1.
     */
    public static final int[] attrIdsUpE1 = { 2130969914,
												2130969925};
    public static final int[] attrIdsUpF1 = { 2130969100,
												2130970044};
    public static final int[] attrIdsUpG1 = { 2130970202,
												2130970203,
												2130970204,
												2130970205,
												2130970267,
												2130970268,
												2130970269};
    /**
     * Shares 16844159 and 2130969564 with attrIdsUpI1. Here they sit at indexes 2 and 4; in that
     * array they sit at indexes 1 and 2.
     */
    public static final int[] attrIdsUpH1 = { 16843958,
												16844144,
												16844159,
												2130969312,
												2130969564};
    public static final int[] attrIdsUpI1 = { 16842804,
												16844159,
												2130969564};
    public static final int[] attrIdsUpJ1 = { 2130968679,
												2130968861,
												2130969458};
    public static final int[] attrIdsUpK1 = { 2130969597,
												2130969599,
												2130969767,
												2130969914,
												2130969925,
												2130970055,
												2130970229};
    /**
     * Six small-range ids only. The last three, 16843230–16843232, are consecutive.
     */
    public static final int[] attrIdsUpL1 = { 16842766,
												16842960,
												16843156,
												16843230,
												16843231,
												16843232};
    public static final int[] attrIdsUpM1 = { 2130969694,
												2130969695};
    public static final int[] attrIdsUpN1 = new int[0];
    public static final int[] attrIdsUpO1 = new int[0];
    public static final int[] attrIdsUpP1 = { 2130969705,
												2130969706,
												2130969707,
												2130969708,
												2130969709,
												2130969710};
    public static final int[] attrIdsUpQ1 = new int[0];
    /**
     * Eight consecutive ids, with index i holding 2130969740 + i.
     */
    public static final int[] attrIdsUpR1 = { 2130969740,
												2130969741,
												2130969742,
												2130969743,
												2130969744,
												2130969745,
												2130969746,
												2130969747};
    public static final int[] attrIdsUpS1 = { 2130969779,
												2130969782};
    public static final int[] attrIdsUpT1 = new int[0];
    /**
     * 2130969751 at index 4 also appears in attrIdsLoS2, at index 3.
     */
    public static final int[] attrIdsUpU1 = { 2130968647,
												2130969085,
												2130969476,
												2130969711,
												2130969751,
												2130969967};
    public static final int[] attrIdsUpV1 = { 2130969108,
												2130969477};
    public static final int[] attrIdsUpW1 = { 2130970106,
												2130970107,
												2130970108};
    public static final int[] attrIdsUpX1 = new int[0];
    public static final int[] attrIdsUpY1 = { 16842755,
												16843245,
												2130968649,
												2130969774};
    /**
     * 2130968578 at index 1 also appears in attrIdsLoJ, where it also sits at index 1, after one
     * small-range id.
     */
    public static final int[] attrIdsUpZ1 = { 16844014,
												2130968578,
												2130969697,
												2130970326};
    public static final int[] attrIdsLoA2 = { 2130970020};
    public static final int[] attrIdsLoB2 = { 2130969764};
    public static final int[] attrIdsLoC2 = { 2130969110};
    public static final int[] attrIdsLoD2 = { 2130969323};
    public static final int[] attrIdsLoE2 = new int[0];
    public static final int[] attrIdsLoF2 = new int[0];
    public static final int[] attrIdsLoG2 = new int[0];
    public static final int[] attrIdsLoH2 = new int[0];
    public static final int[] attrIdsLoI2 = { 16842753,
												16842960,
												2130969876};
    public static final int[] attrIdsLoJ2 = { 2130968858,
												2130970104};
    public static final int[] attrIdsLoK2 = new int[0];
    public static final int[] attrIdsLoL2 = { 2130969787};
    /**
     * Equal in content to attrIdsLoV1 but a different object, so == between the two fields is
     * false.
     */
    public static final int[] attrIdsLoM2 = { 2130969553,
												2130969554};
    public static final int[] attrIdsLoN2 = new int[0];
    public static final int[] attrIdsLoO2 = new int[0];
    public static final int[] attrIdsLoP2 = { 16843126,
												16843465,
												2130969792};
    public static final int[] attrIdsLoQ2 = { 2130970031};
    public static final int[] attrIdsLoR2 = { 2130969020,
												2130969021,
												2130969376};
    /**
     * 16843551 at index 1 also appears in attrIdsLoC0, where it sits at index 1 as well.
     */
    public static final int[] attrIdsLoS2 = { 16842972,
												16843551,
												2130969519,
												2130969751,
												2130970342};
    public static final int[] attrIdsLoT2 = { 2130969648};
    public static final int[] attrIdsLoU2 = { 2130969701,
												2130970333};
    public static final int[] attrIdsLoV2 = { 2130969794,
												2130969801};
    public static final int[] attrIdsLoW2 = new int[0];
    public static final int[] attrIdsLoX2 = { 2130969021};
    public static final int[] attrIdsLoY2 = { 2130970228};
    public static final int[] attrIdsLoZ2 = { 2130969413};
    public static final int[] attrIdsUpA2 = { 2130968717};
    public static final int[] attrIdsUpB2 = new int[0];
    public static final int[] attrIdsUpC2 = new int[0];
    public static final int[] attrIdsUpD2 = { 2130969900,
												2130969901,
												2130969902,
												2130969903};
    public static final int[] attrIdsUpE2 = { 2130969454,
												2130969911,
												2130970186,
												2130970192};
    public static final int[] attrIdsUpF2 = { 2130969378};
    public static final int[] attrIdsUpG2 = { 2130969912};
    /**
     * Two consecutive runs, 2130969015–2130969019 at indexes 0–4 and 2130969023–2130969027 at
     * indexes 5–9. The skipped 2130969020–2130969022 appear in attrIdsLoR2, attrIdsLoX2 and
     * attrIdsLoM0.
     */
    public static final int[] attrIdsUpH2 = { 2130969015,
												2130969016,
												2130969017,
												2130969018,
												2130969019,
												2130969023,
												2130969024,
												2130969025,
												2130969026,
												2130969027};
    public static final int[] attrIdsUpI2 = new int[0];
    /**
     * Twenty consecutive ids, the longest unbroken run here. Index i holds 2130969936 + i, so
     * index 19 holds 2130969955 and index 20 throws.
     */
    public static final int[] attrIdsUpJ2 = { 2130969936,
												2130969937,
												2130969938,
												2130969939,
												2130969940,
												2130969941,
												2130969942,
												2130969943,
												2130969944,
												2130969945,
												2130969946,
												2130969947,
												2130969948,
												2130969949,
												2130969950,
												2130969951,
												2130969952,
												2130969953,
												2130969954,
												2130969955};
    public static final int[] attrIdsUpK2 = new int[0];
    public static final int[] attrIdsUpL2 = { 2130968769,
												2130968930,
												2130969879};
    public static final int[] attrIdsUpM2 = { 2130968681};
    public static final int[] attrIdsUpN2 = new int[0];
    public static final int[] attrIdsUpO2 = { 2130969995,
												2130969996,
												2130969997,
												2130969998};
    public static final int[] attrIdsUpP2 = new int[0];
    public static final int[] attrIdsUpQ2 = { 16842930,
												16843126,
												16843131,
												16843362,
												2130969835};
    public static final int[] attrIdsUpR2 = { 2130969844,
												2130969894,
												2130969895};
    /**
     * The last four ids, 2130970004–2130970007, also end attrIdsUpT2. Here they sit at indexes 3–6
     * and there at indexes 1–4.
     */
    public static final int[] attrIdsUpS2 = { 2130968856,
												2130969248,
												2130969249,
												2130970004,
												2130970005,
												2130970006,
												2130970007};
    public static final int[] attrIdsUpT2 = { 2130969819,
												2130970004,
												2130970005,
												2130970006,
												2130970007};
    public static final int[] attrIdsUpU2 = { 16842960,
												2130968973};
    /**
     * Equal in content to attrIdsLoN and kept as its own array.
     */
    public static final int[] attrIdsUpV2 = { 16843036,
												16843156,
												16843157,
												16843158,
												16843532,
												16843533};
    public static final int[] attrIdsUpW2 = { 16843161};
    public static final int[] attrIdsUpX2 = { 2130970358};
    public static final int[] attrIdsUpY2 = { 2130969113};
    public static final int[] attrIdsUpZ2 = new int[0];
    public static final int[] attrIdsLoA3 = new int[0];
    public static final int[] attrIdsLoB3 = new int[0];
    public static final int[] attrIdsLoC3 = { 2130970329};
    public static final int[] attrIdsLoD3 = { 16842754,
												16842994,
												16843087};
    /**
     * Twenty-seven entries. Indexes 0–21 hold 2130970075 + i; 2130970097 and 2130970100 are
     * skipped, so index 22 holds 2130970098 and index 26 holds 2130970103.
     */
    public static final int[] attrIdsLoE3 = { 2130970075,
												2130970076,
												2130970077,
												2130970078,
												2130970079,
												2130970080,
												2130970081,
												2130970082,
												2130970083,
												2130970084,
												2130970085,
												2130970086,
												2130970087,
												2130970088,
												2130970089,
												2130970090,
												2130970091,
												2130970092,
												2130970093,
												2130970094,
												2130970095,
												2130970096,
												2130970098,
												2130970099,
												2130970101,
												2130970102,
												2130970103};
    public static final int[] attrIdsLoF3 = new int[0];
    public static final int[] attrIdsLoG3 = new int[0];
    public static final int[] attrIdsLoH3 = { 2130970175};
    public static final int[] attrIdsLoI3 = new int[0];
    public static final int[] attrIdsLoJ3 = { 16842804,
												2130969183,
												2130969184};
    public static final int[] attrIdsLoK3 = new int[0];
    public static final int[] attrIdsLoL3 = new int[0];
    public static final int[] attrIdsLoM3 = new int[0];
    public static final int[] attrIdsLoN3 = new int[0];
    /**
     * Together with attrIdsLoP3, attrIdsUpD3 and attrIdsUpE3, covers the unbroken run
     * 2130970295–2130970315 with no overlap, split into 3, 2, 3 and 13 ids.
     */
    public static final int[] attrIdsLoO3 = { 2130970295,
												2130970296,
												2130970297};
    public static final int[] attrIdsLoP3 = { 2130970298,
												2130970299};
    /**
     * Nine consecutive ids, with index i holding 2130969402 + i, up to 2130969410 at index 8.
     */
    public static final int[] attrIdsLoQ3 = { 2130969402,
												2130969403,
												2130969404,
												2130969405,
												2130969406,
												2130969407,
												2130969408,
												2130969409,
												2130969410};
    public static final int[] attrIdsLoR3 = { 2130968973,
												2130969863,
												2130969864,
												2130969865,
												2130969866};
    /**
     * Two small-range ids come first, so 2130969796 is at index 2 even though it is the smallest
     * large-range id here.
     */
    public static final int[] attrIdsLoS3 = { 16842752,
												16842970,
												2130969796,
												2130969799,
												2130970197};
    public static final int[] attrIdsLoT3 = { 16842964,
												2130968679,
												2130968680};
    public static final int[] attrIdsLoU3 = { 16842948};
    public static final int[] attrIdsLoV3 = { 16842960,
												16842994,
												16842995};
    public static final int[] attrIdsLoW3 = new int[0];
    public static final int[] attrIdsLoX3 = { 2130968646,
												2130969187,
												2130969317,
												2130969318};
    /**
     * Two runs: 2130968780–2130968783 at indexes 0–3, then 2130969608–2130969614 at indexes 4–10.
     */
    public static final int[] attrIdsLoY3 = { 2130968780,
												2130968781,
												2130968782,
												2130968783,
												2130969608,
												2130969609,
												2130969610,
												2130969611,
												2130969612,
												2130969613,
												2130969614};
    /**
     * With attrIdsUpA3 and attrIdsUpB3, splits the run 2130968951–2130968964 so that each of those
     * fourteen ids lands in exactly one of the three arrays.
     */
    public static final int[] attrIdsLoZ3 = { 2130968951,
												2130968953,
												2130968954,
												2130968960,
												2130968961,
												2130968963};
    /**
     * Takes 2130968952, 2130968956–2130968959 and 2130968964 from the run shared with attrIdsLoZ3
     * and attrIdsUpB3.
     */
    public static final int[] attrIdsUpA3 = { 2130968952,
												2130968956,
												2130968957,
												2130968958,
												2130968959,
												2130968964};
    /**
     * Holds the two ids of that run left over by the other two arrays, 2130968955 and 2130968962.
     */
    public static final int[] attrIdsUpB3 = { 2130968955,
												2130968962};
    public static final int[] attrIdsUpC3 = { 2130968968};
    public static final int[] attrIdsUpD3 = { 2130970300,
												2130970301,
												2130970302};
    /**
     * Thirteen consecutive ids, 2130970303 + i at index i, closing the run that attrIdsLoO3 opens
     * at 2130970295.
     */
    public static final int[] attrIdsUpE3 = { 2130970303,
												2130970304,
												2130970305,
												2130970306,
												2130970307,
												2130970308,
												2130970309,
												2130970310,
												2130970311,
												2130970312,
												2130970313,
												2130970314,
												2130970315};
    // The arrays the views read by name, from the app's declare-styleables (res/values/attrs.xml)
    public static final int[] selectItemViewAttrs = com.meltatra.longtunman.R.styleable.SelectItemView;
    /**
     * Each field in this block copies only the reference from R.styleable, so it is the same array
     * object as the generated one. The first read of this class also initializes the R.styleable
     * class.
     */
    public static final int[] userInfoRowView = com.meltatra.longtunman.R.styleable.UserInfoRowView;
    public static final int[] itemTextWithSwitchView = com.meltatra.longtunman.R.styleable.ItemTextWithSwitchView;
    public static final int[] itemWithSelectNextImageView = com.meltatra.longtunman.R.styleable.ItemWithSelectNextImageView;
    /**
     * Shares the MapView array object itself, so any element written through either name is seen
     * through both.
     */
    public static final int[] mapViewAttrs = com.meltatra.longtunman.R.styleable.MapView;
    public static final int[] markerViewAttrs = com.meltatra.longtunman.R.styleable.MarkerView;
    public static final int[] menuHListViewAttrs = com.meltatra.longtunman.R.styleable.MenuHListView;
    public static final int[] horizontalListAttrs = com.meltatra.longtunman.R.styleable.HorizontalListView;
    public static final int[] seriesArticleTypesView = com.meltatra.longtunman.R.styleable.SeriesArticleTypesView;
    public static final int[] imageWithDefaultView = com.meltatra.longtunman.R.styleable.ImageWithDefaultView;
    /**
     * DATA_COPY_VIEW_ATTRS and authorArticleStatsBoxView both point to the single TitledView
     * array, so == between them is true.
     */
    public static final int[] DATA_COPY_VIEW_ATTRS = com.meltatra.longtunman.R.styleable.TitledView;
    public static final int[] authorArticleStatsBoxView = com.meltatra.longtunman.R.styleable.TitledView;
    /**
     * As in the rest of this block, the array's length and order come from the generated class,
     * not from this file.
     */
    public static final int[] actionButtonAttrs = com.meltatra.longtunman.R.styleable.ActionButton;
}
