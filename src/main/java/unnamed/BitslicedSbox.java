/*
 * Rewrites dozens of fields of a shared zzai object in place through a fixed network of AND, OR,
 * XOR and complement steps. The class holds only a reference to that object. transform reads some
 * fields as inputs and keeps intermediates in fields that are overwritten later. It XOR-folds
 * results (x ^= value) into long-lived fields, which later steps then read as inputs. No step
 * shifts, adds or mixes bit positions, so bit k of every result depends only on bit k of the
 * inputs, and each bit index runs the same circuit independently.
 */
package unnamed;

import com.google.android.gms.internal.zzai;

/**
 * Implements BlockTransform by mutating the shared state rather than by producing bytes; an
 * instance carries no other data, so two instances built over the same zzai act on the very same
 * fields.
 */
public final class BitslicedSbox implements BlockTransform
{
    /**
     * Final reference, package-visible: the reference never changes after construction, but the
     * object behind it is rewritten by every transform call and can be read or changed by any
     * other code that holds it.
     */
    final zzai state;
    
    /**
     * Stores the given object as is with no null check, so a null reference only shows up as a
     * NullPointerException on the first statement of transform.
     */
    private BitslicedSbox(zzai state) {
        this.state = state;
    }
    
    /**
     * Delegates to the private constructor, which is the only place state is assigned.
     */
    public BitslicedSbox(final zzai state, final byte unused) {
        this(state);
    }
    
    // Fixed boolean network over the shared state words; the byte arrays are not read.
    @Override
    public final void transform(final byte[] input, final byte[] output) {
        // Steps must run strictly in source order because many fields act first as inputs and
        // later as scratch: ce, bq and bU are read here and overwritten a few steps later, so
        // moving a step changes which value it sees.
        this.state.ce ^= this.state.bq;
        this.state.ce ^= this.state.z;
        // bS receives ce ^ bq ^ z, using the ce just updated by the two preceding steps; placing
        // this step before them would fold the old ce instead.
        this.state.bS ^= this.state.ce;
        // br becomes (br & z) ^ bU with the incoming bU; this read has to precede the next step,
        // which overwrites bU with b ^ ad.
        this.state.br &= this.state.z;
        this.state.br ^= this.state.bU;
        // bU is reused as scratch holding b ^ ad, and ce then becomes b ^ ad ^ N; both values are
        // read again much further down.
        this.state.bU = (this.state.b ^ this.state.ad);
        this.state.ce = (this.state.bU ^ this.state.N);
        // (N | bU) ^ bU keeps the bits of N where bU is clear, i.e. N & ~bU: for N = 1010 and bU =
        // 1100, N | bU = 1110, and XOR with 1100 leaves 0010.
        this.state.bq = (this.state.N | this.state.bU);
        this.state.bq ^= this.state.bU;
        this.state.av ^= this.state.bq;
        // bq is rebuilt as N | bU because its previous value was just folded into av; XOR with
        // 0xFFFFFFFF complements every bit, so the AND keeps only bits where al is clear.
        this.state.bq = (this.state.bU | this.state.N);
        this.state.bq &= (this.state.al ^ 0xFFFFFFFF);
        this.state.bq ^= this.state.bZ;
        this.state.bP ^= this.state.bq;
        // Builds (~N & b) ^ ad, then ORs al, XORs bI, ORs V and XORs av; each OR forces a bit to 1
        // wherever its operand is 1, so V's set bits come through as 1 before the final XOR with
        // av.
        this.state.bq = (this.state.N ^ 0xFFFFFFFF);
        this.state.bq &= this.state.b;
        this.state.bq ^= this.state.ad;
        this.state.bq |= this.state.al;
        this.state.bq ^= this.state.bI;
        this.state.bq |= this.state.V;
        this.state.bq ^= this.state.av;
        // av is reused to build (~(((r ^ b) & z) ^ bR) & al) ^ br, which is folded into aV; bR
        // still has its incoming value here and is replaced shortly after.
        this.state.av = (this.state.r ^ this.state.b);
        this.state.av &= this.state.z;
        this.state.av ^= this.state.bR;
        this.state.av = ((this.state.av ^ 0xFFFFFFFF) & this.state.al);
        this.state.av ^= this.state.br;
        this.state.aV ^= this.state.av;
        // A takes the updated aV, and A with Q then gives two masks kept for much later steps: aV
        // = A & ~Q and av = Q | A.
        this.state.A ^= this.state.aV;
        this.state.aV = (this.state.A & (this.state.Q ^ 0xFFFFFFFF));
        this.state.av = (this.state.Q | this.state.A);
        // bR = ad & b stays unchanged until it is later complemented against ad; bI starts as (bR
        // & al) ^ bL with the bits set in V cleared.
        this.state.bR = (this.state.ad & this.state.b);
        this.state.bI = (this.state.bR & this.state.al);
        this.state.bI ^= this.state.bL;
        this.state.bI &= (this.state.V ^ 0xFFFFFFFF);
        // bF folds bR and is folded into as, which is then ORed with V, so V's set bits become 1
        // in as whatever was folded.
        this.state.bF ^= this.state.bR;
        this.state.as ^= this.state.bF;
        this.state.as |= this.state.V;
        // bF is reused: (((bR & ~N) ^ bU) | al) ^ ce, where bU is still b ^ ad and ce is still b ^
        // ad ^ N from the start of the method.
        this.state.bF = (this.state.bR & (this.state.N ^ 0xFFFFFFFF));
        this.state.bF ^= this.state.bU;
        this.state.bF |= this.state.al;
        this.state.bF ^= this.state.ce;
        // aH folds bF, is ORed with F and XORed with the incoming au, then folded into ag; au is
        // read here before it is rebuilt from the new ag.
        this.state.aH ^= this.state.bF;
        this.state.aH |= this.state.F;
        this.state.aH ^= this.state.au;
        this.state.ag ^= this.state.aH;
        // From the new ag: aH = Q & ~ag and au = ~ag & A; both values are read again much later.
        this.state.aH = (this.state.Q & (this.state.ag ^ 0xFFFFFFFF));
        this.state.au = (this.state.ag ^ 0xFFFFFFFF);
        this.state.au &= this.state.A;
        // bF = (N | bR) ^ aN uses the incoming aN, which is then replaced by (bR & ~N) ^ bR; that
        // equals bR & N, since XORing bR & ~N with bR leaves only the bits where N is set.
        this.state.bF = (this.state.N | this.state.bR);
        this.state.bF ^= this.state.aN;
        this.state.aN = (this.state.bR & (this.state.N ^ 0xFFFFFFFF));
        this.state.aN ^= this.state.bR;
        // bU = (aN & ~al) ^ aL uses the incoming aL; the result joins bI, which is ORed with F,
        // XORed with bq and folded into ai.
        this.state.bU = (this.state.aN & (this.state.al ^ 0xFFFFFFFF));
        this.state.bU ^= this.state.aL;
        this.state.bI ^= this.state.bU;
        this.state.bI |= this.state.F;
        this.state.bI ^= this.state.bq;
        this.state.ai ^= this.state.bI;
        // ai has just been updated and drives a run of masks over ai, g, M and o, e.g. bq = (g &
        // ~ai & o) ^ ai; bh folds ai before bh is reused.
        this.state.bI = (this.state.g & this.state.ai);
        this.state.bq = (this.state.g & (this.state.ai ^ 0xFFFFFFFF));
        this.state.bq &= this.state.o;
        this.state.bq ^= this.state.ai;
        this.state.bh ^= this.state.ai;
        // bU = ai & ~M; aL and bU both receive g & that value, so they start equal, then bU alone
        // XORs ai, is folded into cf, clears o's bits and XORs ai again.
        this.state.bU = (this.state.ai & (this.state.M ^ 0xFFFFFFFF));
        this.state.aL = (this.state.g & this.state.bU);
        this.state.bU = (this.state.g & this.state.bU);
        this.state.bU ^= this.state.ai;
        this.state.cf ^= this.state.bU;
        this.state.bU &= (this.state.o ^ 0xFFFFFFFF);
        this.state.bU ^= this.state.ai;
        // bL = M & ~ai; (g & bL) ^ bL equals bL & ~g, so bZ = M & ~ai & ~g & ~o.
        this.state.bL = (this.state.M & (this.state.ai ^ 0xFFFFFFFF));
        this.state.bZ = (this.state.g & this.state.bL);
        this.state.bZ ^= this.state.bL;
        this.state.bZ &= (this.state.o ^ 0xFFFFFFFF);
        // bL becomes (~(g & bL) & o) ^ bh, with bh still holding the value that folded ai; bh
        // becomes M | ai only after this read.
        this.state.bL = (this.state.g & this.state.bL);
        this.state.bL = ((this.state.bL ^ 0xFFFFFFFF) & this.state.o);
        this.state.bL ^= this.state.bh;
        // bh = M | ai, so bc = g & ~bh keeps the bits of g where neither M nor ai is set.
        this.state.bh = (this.state.M | this.state.ai);
        this.state.bc = (this.state.g & (this.state.bh ^ 0xFFFFFFFF));
        this.state.bI ^= this.state.bh;
        this.state.bI = ((this.state.bI ^ 0xFFFFFFFF) & this.state.o);
        // Since bh is M | ai, bh & ~ai equals M & ~ai, so bC = (g & ~(M & ~ai)) ^ (M | ai).
        this.state.bC = (this.state.bh & (this.state.ai ^ 0xFFFFFFFF));
        this.state.bC = (this.state.g & (this.state.bC ^ 0xFFFFFFFF));
        this.state.bC ^= this.state.bh;
        // bh switches to M & ai, and aT = ((M & ai) ^ g) | o.
        this.state.bh = (this.state.M & this.state.ai);
        this.state.aT = (this.state.bh ^ this.state.g);
        this.state.aT |= this.state.o;
        // be = ai & ~(M & ai), which equals ai & ~M; ao = g & ~be & o must be taken before bg is
        // ORed with o, otherwise it would keep all of o.
        this.state.be = (this.state.ai & (this.state.bh ^ 0xFFFFFFFF));
        this.state.bg = (this.state.g & (this.state.be ^ 0xFFFFFFFF));
        this.state.ao = (this.state.bg & this.state.o);
        this.state.bg |= this.state.o;
        this.state.bg ^= this.state.cd;
        // be becomes (g & ~be) ^ (M & ai) and is folded into aT; aO folds M & ai, keeps o's bits
        // and XORs the incoming cd before cd is reused.
        this.state.be = (this.state.g & (this.state.be ^ 0xFFFFFFFF));
        this.state.be ^= this.state.bh;
        this.state.aT ^= this.state.be;
        this.state.aO ^= this.state.bh;
        this.state.aO &= this.state.o;
        this.state.aO ^= this.state.cd;
        // cd = M ^ ai; bG = (g & ~cd) ^ (M & ai) joins bI, and cd then XORs g so that ao folds M ^
        // ai ^ g.
        this.state.cd = (this.state.M ^ this.state.ai);
        this.state.bG = (this.state.g & (this.state.cd ^ 0xFFFFFFFF));
        this.state.bG ^= this.state.bh;
        this.state.bI ^= this.state.bG;
        this.state.cd ^= this.state.g;
        this.state.ao ^= this.state.cd;
        // cb folds aN (now bR & N), ORs V, XORs bf (still its incoming value), clears F's bits,
        // XORs bP and is folded into k.
        this.state.cb ^= this.state.aN;
        this.state.cb |= this.state.V;
        this.state.cb ^= this.state.bf;
        this.state.cb &= (this.state.F ^ 0xFFFFFFFF);
        this.state.cb ^= this.state.bP;
        this.state.k ^= this.state.cb;
        // bR still holds ad & b, so ~bR & ad leaves ad & ~b; after ORing N and XORing bY it drives
        // bY = (al & ~bR) ^ ce, which is folded into am.
        this.state.bR = ((this.state.bR ^ 0xFFFFFFFF) & this.state.ad);
        this.state.bR |= this.state.N;
        this.state.bR ^= this.state.bY;
        this.state.bY = (this.state.al & (this.state.bR ^ 0xFFFFFFFF));
        this.state.bY ^= this.state.ce;
        this.state.am ^= this.state.bY;
        // bR clears al's bits and XORs bF, i.e. (N | (ad & b)) ^ aN with the incoming aN; the
        // result joins as, which clears F's bits, XORs am and is folded into i.
        this.state.bR &= (this.state.al ^ 0xFFFFFFFF);
        this.state.bR ^= this.state.bF;
        this.state.as ^= this.state.bR;
        this.state.as &= (this.state.F ^ 0xFFFFFFFF);
        this.state.as ^= this.state.am;
        this.state.i ^= this.state.as;
        // i is split against G: as and bP both get i & ~G, while am, bY and cb all get i & G; each
        // copy is then changed in a different way.
        this.state.as = (this.state.i & (this.state.G ^ 0xFFFFFFFF));
        this.state.am = (this.state.i & this.state.G);
        // bR and bF both start as i & G & ~y.
        this.state.bR = (this.state.am & (this.state.y ^ 0xFFFFFFFF));
        this.state.bF = (this.state.am & (this.state.y ^ 0xFFFFFFFF));
        this.state.bY = (this.state.i & this.state.G);
        // (i & ~G) ^ G equals i | G: where G is 1 the result is 1, where G is 0 it is i. For i =
        // 0110 and G = 0011, i & ~G = 0100, and XOR 0011 gives 0111.
        this.state.ce = (this.state.i & (this.state.G ^ 0xFFFFFFFF));
        this.state.ce ^= this.state.G;
        this.state.cb = (this.state.i & this.state.G);
        this.state.bP = (this.state.i & (this.state.G ^ 0xFFFFFFFF));
        // bf = j & ~b with the incoming j; it joins bw, which clears al's bits and XORs br ((br &
        // z) ^ bU from the start), and reaches E through bV.
        this.state.bf = (this.state.j & (this.state.b ^ 0xFFFFFFFF));
        this.state.bw ^= this.state.bf;
        this.state.bw &= (this.state.al ^ 0xFFFFFFFF);
        this.state.bw ^= this.state.br;
        this.state.bV ^= this.state.bw;
        this.state.E ^= this.state.bV;
        // With E updated, aL, bC and bZ are each ORed with E and XORed with another mask, which
        // completes the values built from ai, g, M and o.
        this.state.aL |= this.state.E;
        this.state.aL ^= this.state.bq;
        this.state.bC |= this.state.E;
        this.state.bC ^= this.state.be;
        this.state.bZ |= this.state.E;
        this.state.bZ ^= this.state.aT;
        this.state.bN ^= this.state.E;
        // aT = a | E, and be = aT & ~E reduces to a & ~E, so bq = (ac & ~(a & ~E)) ^ a.
        this.state.aT = (this.state.a | this.state.E);
        this.state.be = (this.state.aT & (this.state.E ^ 0xFFFFFFFF));
        this.state.bq = (this.state.ac & (this.state.be ^ 0xFFFFFFFF));
        this.state.bq ^= this.state.a;
        // bV and bw both start as ac & ~(a | E); bV then XORs a | E, giving ac | a | E, since (x &
        // ~y) ^ y equals x | y.
        this.state.bV = (this.state.ac & (this.state.aT ^ 0xFFFFFFFF));
        this.state.bV ^= this.state.aT;
        this.state.bw = (this.state.ac & (this.state.aT ^ 0xFFFFFFFF));
        // br = a & E; aN, cd and bG all start from ac & a & E, and then aN XORs a while bG XORs E.
        this.state.br = (this.state.a & this.state.E);
        this.state.aN = (this.state.ac & this.state.br);
        this.state.aN ^= this.state.a;
        this.state.cd = (this.state.ac & this.state.br);
        this.state.bG = (this.state.ac & this.state.br);
        this.state.bG ^= this.state.E;
        // aD = a & ~E is folded into bw; bp, aJ, aS, ch and finally aD itself take ac & aD, and az
        // = aD ^ ac. aD is overwritten last because all the others read the unmasked value.
        this.state.aD = (this.state.a & (this.state.E ^ 0xFFFFFFFF));
        this.state.bw ^= this.state.aD;
        this.state.bp = (this.state.ac & this.state.aD);
        this.state.az = (this.state.aD ^ this.state.ac);
        this.state.aJ = (this.state.ac & this.state.aD);
        this.state.aJ ^= this.state.E;
        this.state.aS = (this.state.ac & this.state.aD);
        this.state.ch = (this.state.ac & this.state.aD);
        this.state.ch ^= this.state.br;
        this.state.aD = (this.state.ac & this.state.aD);
        // bh clears E's bits and XORs bc, which still holds g & ~(M | ai); only then is bc reused
        // as (ac & E) ^ (a & E).
        this.state.bh &= (this.state.E ^ 0xFFFFFFFF);
        this.state.bh ^= this.state.bc;
        this.state.bc = (this.state.ac & this.state.E);
        this.state.bc ^= this.state.br;
        // ci = E & ~a is folded into bp first and then replaced by ac & ci, so bp receives the
        // unmasked value and ci keeps the masked one.
        this.state.ci = (this.state.E & (this.state.a ^ 0xFFFFFFFF));
        this.state.bp ^= this.state.ci;
        this.state.ci = (this.state.ac & this.state.ci);
        // bI is ORed with E and XORs bL, while cf and bg clear E's bits and then XOR aO and ao;
        // these reads happen before aO and ao are reused.
        this.state.bI |= this.state.E;
        this.state.bI ^= this.state.bL;
        this.state.bL = (this.state.ac & this.state.E);
        this.state.bL ^= this.state.a;
        this.state.cf &= (this.state.E ^ 0xFFFFFFFF);
        this.state.cf ^= this.state.aO;
        this.state.bg &= (this.state.E ^ 0xFFFFFFFF);
        this.state.bg ^= this.state.ao;
        // ao = a ^ E; aO = ac & ~ao is taken, ci and aS fold the plain a ^ E, and only then does
        // ao become (ac & ~(a ^ E)) ^ a.
        this.state.ao = (this.state.a ^ this.state.E);
        this.state.aO = (this.state.ac & (this.state.ao ^ 0xFFFFFFFF));
        this.state.ci ^= this.state.ao;
        this.state.aS ^= this.state.ao;
        this.state.ao = (this.state.ac & (this.state.ao ^ 0xFFFFFFFF));
        this.state.ao ^= this.state.a;
        // bU clears E's bits and XORs the incoming aF.
        this.state.bU &= (this.state.E ^ 0xFFFFFFFF);
        this.state.bU ^= this.state.aF;
        // ap folds bf (j & ~b), bs folds ap and aR folds bs, chaining their incoming values; aR
        // then becomes H & ~aR, XORs n and is folded into O.
        this.state.ap ^= this.state.bf;
        this.state.bs ^= this.state.ap;
        this.state.aR ^= this.state.bs;
        this.state.aR = (this.state.H & (this.state.aR ^ 0xFFFFFFFF));
        this.state.aR ^= this.state.n;
        this.state.O ^= this.state.aR;
        // With O updated, aR and n both become y & ~O and bs and ap both become O | y, which
        // discards their chained values.
        this.state.aR = (this.state.y & (this.state.O ^ 0xFFFFFFFF));
        this.state.n = (this.state.y & (this.state.O ^ 0xFFFFFFFF));
        this.state.bs = (this.state.O | this.state.y);
        this.state.ap = (this.state.O | this.state.y);
        // (r | b) ^ b equals r & ~b; after keeping z's bits and XORing ca it is folded into aM,
        // which becomes H & ~aM, XORs bS and is folded into m.
        this.state.bf = (this.state.r | this.state.b);
        this.state.bf ^= this.state.b;
        this.state.bf &= this.state.z;
        this.state.bf ^= this.state.ca;
        this.state.aM ^= this.state.bf;
        this.state.aM = (this.state.H & (this.state.aM ^ 0xFFFFFFFF));
        this.state.aM ^= this.state.bS;
        this.state.m ^= this.state.aM;
        // ba = (ba & ~c) ^ bJ joins aC, which ORs ae and XORs bu before being folded into L; L
        // then gates most of the following updates.
        this.state.ba &= (this.state.c ^ 0xFFFFFFFF);
        this.state.ba ^= this.state.bJ;
        this.state.aC ^= this.state.ba;
        this.state.aC |= this.state.ae;
        this.state.aC ^= this.state.bu;
        this.state.L ^= this.state.aC;
        // Each of these steps ANDs a field with L and XORs in a companion field; aq is then ORed
        // with aj and s with bA, so the set bits of aj or bA pass straight through as 1.
        this.state.aq &= this.state.L;
        this.state.aq ^= this.state.s;
        this.state.aq |= this.state.aj;
        this.state.s = (this.state.L & this.state.ax);
        this.state.s ^= this.state.an;
        this.state.s |= this.state.bA;
        // bK and aw follow the same L-gated pattern, and aw also ORs aj; aA uses ~aA & L, keeping
        // L's bits where aA is clear.
        this.state.bK &= this.state.L;
        this.state.bK ^= this.state.aQ;
        this.state.aA = ((this.state.aA ^ 0xFFFFFFFF) & this.state.L);
        this.state.aA ^= this.state.by;
        this.state.aw &= this.state.L;
        this.state.aw ^= this.state.ay;
        this.state.aw |= this.state.aj;
        // ay = (L & ~bo) ^ aB is folded into s, which was already ORed with bA.
        this.state.ay = (this.state.L & (this.state.bo ^ 0xFFFFFFFF));
        this.state.ay ^= this.state.aB;
        this.state.s ^= this.state.ay;
        // ax takes L's bits, XORs bO and ORs bA; bv instead clears aj's bits after its XOR with
        // at.
        this.state.ax &= this.state.L;
        this.state.ax ^= this.state.bO;
        this.state.ax |= this.state.bA;
        this.state.bv &= this.state.L;
        this.state.bv ^= this.state.at;
        this.state.bv &= (this.state.aj ^ 0xFFFFFFFF);
        // aG = (~aG & L) ^ ar joins aq, and the total is folded into q; q and G then define a new
        // family of masks.
        this.state.aG = ((this.state.aG ^ 0xFFFFFFFF) & this.state.L);
        this.state.aG ^= this.state.ar;
        this.state.aq ^= this.state.aG;
        this.state.q ^= this.state.aq;
        // aq = G & q; cb (i & G) folds it and is ORed with y, and later XORs aQ as well.
        this.state.aq = (this.state.G & this.state.q);
        this.state.cb ^= this.state.aq;
        this.state.cb |= this.state.y;
        // G & ~aq equals G & ~q here, so aG = (i & ~(G & ~q)) ^ (G & q).
        this.state.aG = (this.state.G & (this.state.aq ^ 0xFFFFFFFF));
        this.state.aG = (this.state.i & (this.state.aG ^ 0xFFFFFFFF));
        this.state.aG ^= this.state.aq;
        // ar = i & G & q and at = i & q; bO = (at & ~y) ^ ce with ce = i | G, and at is ORed with
        // y only after bO has read it.
        this.state.ar = (this.state.i & this.state.aq);
        this.state.at = (this.state.i & this.state.q);
        this.state.bO = (this.state.at & (this.state.y ^ 0xFFFFFFFF));
        this.state.bO ^= this.state.ce;
        this.state.at |= this.state.y;
        // ay = (G & ~q) ^ i is folded into bF (i & G & ~y), which then clears a's bits.
        this.state.ay = (this.state.G & (this.state.q ^ 0xFFFFFFFF));
        this.state.ay ^= this.state.i;
        this.state.bF ^= this.state.ay;
        this.state.bF &= (this.state.a ^ 0xFFFFFFFF);
        // aB = q & ~G and by = (((i & aB) ^ (G & q)) | y) ^ aG; aB is ORed with y only after bO
        // has taken aB & ~a.
        this.state.aB = (this.state.q & (this.state.G ^ 0xFFFFFFFF));
        this.state.by = (this.state.i & this.state.aB);
        this.state.by ^= this.state.aq;
        this.state.by |= this.state.y;
        this.state.by ^= this.state.aG;
        // bY (i & G) folds q & ~G and then branches: aG = (((bY & ~y) ^ as) & ~a) ^ bO and bY =
        // ((y & ~bY) ^ as) | a, where as is still i & ~G.
        this.state.bY ^= this.state.aB;
        this.state.aG = (this.state.bY & (this.state.y ^ 0xFFFFFFFF));
        this.state.aG ^= this.state.as;
        this.state.aG = (this.state.aG & (this.state.a ^ 0xFFFFFFFF));
        this.state.aG ^= this.state.bO;
        this.state.bY = (this.state.y & (this.state.bY ^ 0xFFFFFFFF));
        this.state.bY ^= this.state.as;
        this.state.bY |= this.state.a;
        this.state.bO = (this.state.aB & (this.state.a ^ 0xFFFFFFFF));
        this.state.aB |= this.state.y;
        // aq is reused as q | G; aQ = (q | G) ^ i is folded into cb, then aQ becomes (q | G) & ~G,
        // which is q & ~G.
        this.state.aq = (this.state.q | this.state.G);
        this.state.aQ = (this.state.aq ^ this.state.i);
        this.state.cb ^= this.state.aQ;
        this.state.aQ = (this.state.aq & (this.state.G ^ 0xFFFFFFFF));
        // bP (i & ~G) folds q & ~G; an = ((bP | y) ^ am) & ~a, then bP is ORed with y, XORs ay and
        // is folded into bY.
        this.state.bP ^= this.state.aQ;
        this.state.an = (this.state.bP | this.state.y);
        this.state.an ^= this.state.am;
        this.state.an &= (this.state.a ^ 0xFFFFFFFF);
        this.state.bP |= this.state.y;
        this.state.bP ^= this.state.ay;
        this.state.bY ^= this.state.bP;
        // (i & ~aq) ^ aq equals i | aq, so bP becomes ~(i | q | G) & y before XORing ce (i | G)
        // and being folded into bO.
        this.state.bP = (this.state.i & (this.state.aq ^ 0xFFFFFFFF));
        this.state.bP ^= this.state.aq;
        this.state.bP = ((this.state.bP ^ 0xFFFFFFFF) & this.state.y);
        this.state.bP ^= this.state.ce;
        this.state.bO ^= this.state.bP;
        // bP = q ^ G is shared by the next steps: ce = (i & bP) ^ (q & ~G) feeds aB, which clears
        // a's bits and XORs by; at folds bP and joins bF.
        this.state.bP = (this.state.q ^ this.state.G);
        this.state.ce = (this.state.i & this.state.bP);
        this.state.ce ^= this.state.aQ;
        this.state.aB ^= this.state.ce;
        this.state.aB = (this.state.aB & (this.state.a ^ 0xFFFFFFFF));
        this.state.aB ^= this.state.by;
        this.state.at ^= this.state.bP;
        this.state.bF ^= this.state.at;
        // bR (i & G & ~y) folds q ^ G, ORs a and XORs cb; ar folds q ^ G, keeps y's bits, XORs as
        // and is folded into an.
        this.state.bR ^= this.state.bP;
        this.state.bR |= this.state.a;
        this.state.bR ^= this.state.cb;
        this.state.ar ^= this.state.bP;
        this.state.ar &= this.state.y;
        this.state.ar ^= this.state.as;
        this.state.an ^= this.state.ar;
        // bl takes L's bits and XORs bB into ax; bo and bd use ~x & L, bo is ORed with bA, and bd
        // clears aj's bits, XORs aA and is folded into w.
        this.state.bl &= this.state.L;
        this.state.bl ^= this.state.bB;
        this.state.ax ^= this.state.bl;
        this.state.bo = ((this.state.bo ^ 0xFFFFFFFF) & this.state.L);
        this.state.bo ^= this.state.bD;
        this.state.bo |= this.state.bA;
        this.state.bd = ((this.state.bd ^ 0xFFFFFFFF) & this.state.L);
        this.state.bd ^= this.state.bk;
        this.state.bd &= (this.state.aj ^ 0xFFFFFFFF);
        this.state.bd ^= this.state.aA;
        this.state.w ^= this.state.bd;
        // With w updated, four earlier results are finished with w and folded: bh into D, aL into
        // H, bC into Z and cf into ad; bh, bC and cf use ~x & w, aL uses x & w.
        this.state.bh = ((this.state.bh ^ 0xFFFFFFFF) & this.state.w);
        this.state.bh ^= this.state.bg;
        this.state.D ^= this.state.bh;
        this.state.aL &= this.state.w;
        this.state.aL ^= this.state.bU;
        this.state.H ^= this.state.aL;
        this.state.bC = ((this.state.bC ^ 0xFFFFFFFF) & this.state.w);
        this.state.bC ^= this.state.bI;
        this.state.Z ^= this.state.bC;
        this.state.cf = ((this.state.cf ^ 0xFFFFFFFF) & this.state.w);
        this.state.cf ^= this.state.bZ;
        this.state.ad ^= this.state.cf;
        // bn = (~bn & L) ^ bM is folded into bo; (ah & bo) ^ ax is then folded into ak, which the
        // following steps use as a mask.
        this.state.bn = ((this.state.bn ^ 0xFFFFFFFF) & this.state.L);
        this.state.bn ^= this.state.bM;
        this.state.bo ^= this.state.bn;
        this.state.bn = (this.state.ah & this.state.bo);
        this.state.bn ^= this.state.ax;
        this.state.ak ^= this.state.bn;
        // Most of these steps take a value built from a, E and ac, clear the bits set in ak, XOR a
        // partner, and then keep M's bits or take M & ~value; bn, aT, aJ and ao follow this shape.
        this.state.bn = (this.state.ch & (this.state.ak ^ 0xFFFFFFFF));
        this.state.bn ^= this.state.ao;
        this.state.bn = (this.state.M & (this.state.bn ^ 0xFFFFFFFF));
        this.state.ao = (this.state.bq & (this.state.ak ^ 0xFFFFFFFF));
        this.state.ao ^= this.state.bG;
        this.state.aT = (this.state.aT & (this.state.ak ^ 0xFFFFFFFF));
        this.state.aT ^= this.state.aN;
        this.state.aT = (this.state.M & (this.state.aT ^ 0xFFFFFFFF));
        this.state.aJ = (this.state.aJ & (this.state.ak ^ 0xFFFFFFFF));
        this.state.aJ ^= this.state.bq;
        this.state.aN = (this.state.ak & (this.state.bp ^ 0xFFFFFFFF));
        this.state.aN ^= this.state.br;
        this.state.bV = (this.state.bV & (this.state.ak ^ 0xFFFFFFFF));
        this.state.bV ^= this.state.E;
        // aT combines its M & ~value form with bV, is ORed with U, then XORs a second bV equal to
        // (M & ((bq & ~ak) ^ ch)) ^ ((ak | bL) ^ az), and is folded into l.
        this.state.aT ^= this.state.bV;
        this.state.aT |= this.state.U;
        this.state.bV = (this.state.bq & (this.state.ak ^ 0xFFFFFFFF));
        this.state.bV ^= this.state.ch;
        this.state.bV = (this.state.M & this.state.bV);
        this.state.bL = (this.state.ak | this.state.bL);
        this.state.bL ^= this.state.az;
        this.state.bV ^= this.state.bL;
        this.state.aT ^= this.state.bV;
        this.state.l ^= this.state.aT;
        // an clears ak's bits and XORs bY before being folded into F; F and ad then give the masks
        // rebuilt in the next steps.
        this.state.an &= (this.state.ak ^ 0xFFFFFFFF);
        this.state.an ^= this.state.bY;
        this.state.F ^= this.state.an;
        // aT = (F | ad) & ~ad equals F & ~ad, the same as az; bL = ad & ~(ad & F) equals ad & ~F,
        // the same as bM. Each copy is later changed differently.
        this.state.an = (this.state.F | this.state.ad);
        this.state.aT = (this.state.an & (this.state.ad ^ 0xFFFFFFFF));
        this.state.bV = (this.state.ad & this.state.F);
        this.state.bL = (this.state.ad & (this.state.bV ^ 0xFFFFFFFF));
        this.state.az = (this.state.F & (this.state.ad ^ 0xFFFFFFFF));
        this.state.bG = (this.state.F ^ this.state.ad);
        this.state.bM = (this.state.ad & (this.state.F ^ 0xFFFFFFFF));
        // aS clears ak's bits and XORs be (still a & ~E); be is then reused as (M & ~((ak | ci) ^
        // bw)) ^ aJ.
        this.state.aS &= (this.state.ak ^ 0xFFFFFFFF);
        this.state.aS ^= this.state.be;
        this.state.be = (this.state.ak | this.state.ci);
        this.state.be ^= this.state.bw;
        this.state.be = (this.state.M & (this.state.be ^ 0xFFFFFFFF));
        this.state.be ^= this.state.aJ;
        this.state.aG |= this.state.ak;
        this.state.aG ^= this.state.bF;
        this.state.aG ^= this.state.bA;
        // bF = (((M & ((ak & ~a) ^ ch)) ^ aN) | U) ^ be is folded into j; the OR makes U's set
        // bits 1 before the XOR with be.
        this.state.bF = (this.state.ak & (this.state.a ^ 0xFFFFFFFF));
        this.state.bF ^= this.state.ch;
        this.state.bF = (this.state.M & this.state.bF);
        this.state.bF ^= this.state.aN;
        this.state.bF = (this.state.U | this.state.bF);
        this.state.bF ^= this.state.be;
        this.state.j ^= this.state.bF;
        // cd clears ak's bits, XORs aD (ac & a & ~E), becomes M & ~cd and XORs ao; bc = (ak | bc)
        // ^ bp then joins bn.
        this.state.cd &= (this.state.ak ^ 0xFFFFFFFF);
        this.state.cd ^= this.state.aD;
        this.state.cd = (this.state.M & (this.state.cd ^ 0xFFFFFFFF));
        this.state.cd ^= this.state.ao;
        this.state.bc = (this.state.ak | this.state.bc);
        this.state.bc ^= this.state.bp;
        this.state.bn ^= this.state.bc;
        // aB is finished as (ak & ~aB) ^ bY and folded into B, then reused as M & ~((a & ~ak) ^
        // bN).
        this.state.aB = (this.state.ak & (this.state.aB ^ 0xFFFFFFFF));
        this.state.aB ^= this.state.bY;
        this.state.B ^= this.state.aB;
        this.state.aB = (this.state.a & (this.state.ak ^ 0xFFFFFFFF));
        this.state.aB ^= this.state.bN;
        this.state.aB = (this.state.M & (this.state.aB ^ 0xFFFFFFFF));
        // bO is finished with ~ak and bR and folded into P; H and P then give H & P (copied to bO,
        // bR, bY, bp, ao), H & ~P (bN), and (H & ~P) ^ P, which equals H | P (bc).
        this.state.bO &= (this.state.ak ^ 0xFFFFFFFF);
        this.state.bO ^= this.state.bR;
        this.state.P ^= this.state.bO;
        this.state.bO = (this.state.H & this.state.P);
        this.state.bR = (this.state.H & this.state.P);
        this.state.bN = (this.state.H & (this.state.P ^ 0xFFFFFFFF));
        this.state.bY = (this.state.H & this.state.P);
        this.state.bc = (this.state.H & (this.state.P ^ 0xFFFFFFFF));
        this.state.bc ^= this.state.P;
        this.state.bp = (this.state.H & this.state.P);
        this.state.ao = (this.state.H & this.state.P);
        // bq = (ak | bq) ^ aO joins aB, which clears U's bits, XORs cd and is folded into aj; aB
        // is then reused as aj ^ F.
        this.state.bq = (this.state.ak | this.state.bq);
        this.state.bq ^= this.state.aO;
        this.state.aB ^= this.state.bq;
        this.state.aB &= (this.state.U ^ 0xFFFFFFFF);
        this.state.aB ^= this.state.cd;
        this.state.aj ^= this.state.aB;
        this.state.aB = (this.state.aj ^ this.state.F);
        // br = (((M & ~((ak | br) ^ ci)) ^ aS) | U) ^ bn ^ ah; this br later gates the R-based
        // masks near the end.
        this.state.br = (this.state.ak | this.state.br);
        this.state.br ^= this.state.ci;
        this.state.br = (this.state.M & (this.state.br ^ 0xFFFFFFFF));
        this.state.br ^= this.state.aS;
        this.state.br |= this.state.U;
        this.state.br ^= this.state.bn;
        this.state.br ^= this.state.ah;
        // bo ORs ah and XORs ax before being folded into aa; aa, C, K and S then drive the next
        // group.
        this.state.bo |= this.state.ah;
        this.state.bo ^= this.state.ax;
        this.state.aa ^= this.state.bo;
        // bo = (K & ~(C | aa)) ^ aa; ax = aa & ~C, so bn = aa & ~ax equals aa & C, and aS = S |
        // (aa & C).
        this.state.bo = (this.state.C | this.state.aa);
        this.state.bo = (this.state.K & (this.state.bo ^ 0xFFFFFFFF));
        this.state.bo ^= this.state.aa;
        this.state.ax = (this.state.aa & (this.state.C ^ 0xFFFFFFFF));
        this.state.bn = (this.state.aa & (this.state.ax ^ 0xFFFFFFFF));
        this.state.aS = (this.state.S | this.state.bn);
        // ci = (K & ax) ^ ax reduces to ax & ~K, while cd keeps K & ax for later.
        this.state.ci = (this.state.K & this.state.ax);
        this.state.ci ^= this.state.ax;
        // bW folds ax, clears S's bits, XORs bt, keeps g's bits, XORs bz (which has just folded
        // ax) and clears ai's bits; bt and bz still hold their incoming values.
        this.state.bW ^= this.state.ax;
        this.state.bW &= (this.state.S ^ 0xFFFFFFFF);
        this.state.bW ^= this.state.bt;
        this.state.bW = (this.state.g & this.state.bW);
        this.state.cd = (this.state.K & this.state.ax);
        this.state.bz ^= this.state.ax;
        this.state.bW ^= this.state.bz;
        this.state.bW = (this.state.bW & (this.state.ai ^ 0xFFFFFFFF));
        // bz is reused as K & ~aa; aY = ai | ((g & (((aY ^ aa) & ~S) ^ aa)) ^ bo).
        this.state.bz = (this.state.K & (this.state.aa ^ 0xFFFFFFFF));
        this.state.aY ^= this.state.aa;
        this.state.aY = (this.state.aY & (this.state.S ^ 0xFFFFFFFF));
        this.state.aY ^= this.state.aa;
        this.state.aY = (this.state.g & this.state.aY);
        this.state.aY ^= this.state.bo;
        this.state.aY = (this.state.ai | this.state.aY);
        // bo is rebuilt as ai | ((g & (ci ^ (aa & ~S))) ^ bi), reading bi before bi is reused as C
        // & ~aa.
        this.state.bo = (this.state.aa & (this.state.S ^ 0xFFFFFFFF));
        this.state.bo = (this.state.ci ^ this.state.bo);
        this.state.bo = (this.state.g & this.state.bo);
        this.state.bo ^= this.state.bi;
        this.state.bo = (this.state.ai | this.state.bo);
        this.state.bi = (this.state.C & (this.state.aa ^ 0xFFFFFFFF));
        // bq = g & ((S | ((K & ~bi) ^ aa)) ^ cd), with cd still K & ax; cd is then replaced by K &
        // ~bi & ~S.
        this.state.bq = (this.state.K & (this.state.bi ^ 0xFFFFFFFF));
        this.state.bq ^= this.state.aa;
        this.state.bq = (this.state.S | this.state.bq);
        this.state.bq ^= this.state.cd;
        this.state.bq = (this.state.g & this.state.bq);
        this.state.cd = (this.state.K & (this.state.bi ^ 0xFFFFFFFF));
        this.state.cd = (this.state.cd & (this.state.S ^ 0xFFFFFFFF));
        // aO = bi & ~S is taken before bi becomes g & ~((C ^ (K & bi)) & S).
        this.state.aO = (this.state.bi & (this.state.S ^ 0xFFFFFFFF));
        this.state.bi = (this.state.K & this.state.bi);
        this.state.bi = (this.state.C ^ this.state.bi);
        this.state.bi &= this.state.S;
        this.state.bi = (this.state.g & (this.state.bi ^ 0xFFFFFFFF));
        // aD = C & aa; bF = g & ~((((K & aD) ^ aa) & ~S) ^ ci), and aD itself then becomes g &
        // (((aD ^ K) & S) ^ bt) with the incoming bt.
        this.state.aD = (this.state.C & this.state.aa);
        this.state.bF = (this.state.K & this.state.aD);
        this.state.bF ^= this.state.aa;
        this.state.bF &= (this.state.S ^ 0xFFFFFFFF);
        this.state.bF ^= this.state.ci;
        this.state.bF = (this.state.g & (this.state.bF ^ 0xFFFFFFFF));
        this.state.aD ^= this.state.K;
        this.state.aD &= this.state.S;
        this.state.aD ^= this.state.bt;
        this.state.aD = (this.state.g & this.state.aD);
        // bt = C ^ aa feeds several steps; ci = (K & ~bt) ^ (aa & C) is folded into aS, and aS
        // into aD.
        this.state.bt = (this.state.C ^ this.state.aa);
        this.state.ci = (this.state.K & (this.state.bt ^ 0xFFFFFFFF));
        this.state.ci ^= this.state.bn;
        this.state.aS ^= this.state.ci;
        this.state.aD ^= this.state.aS;
        // aS becomes C ^ aa ^ K and ci becomes C ^ aa ^ K ^ S; ci is folded into bi, bi into aY,
        // and aY into d.
        this.state.aS = (this.state.bt ^ this.state.K);
        this.state.ci = (this.state.aS ^ this.state.S);
        this.state.bi ^= this.state.ci;
        this.state.aY ^= this.state.bi;
        this.state.d ^= this.state.aY;
        // With d updated, bc (H | P) clears d's bits and aY is reused as d & H.
        this.state.bc &= (this.state.d ^ 0xFFFFFFFF);
        this.state.aY = (this.state.d & this.state.H);
        // bz = (C ^ aa) ^ (K & ~aa) joins cd, cd joins bF, and bF joins bo, which is folded into
        // f.
        this.state.bz = (this.state.bt ^ this.state.bz);
        this.state.cd ^= this.state.bz;
        this.state.bF ^= this.state.cd;
        this.state.bo ^= this.state.bF;
        this.state.f ^= this.state.bo;
        // From f and Z: bo = f ^ Z, bF = f | Z, and cd = (f | Z) & ~Z, which equals bz = f & ~Z;
        // ci = Z & ~(Z & f) equals Z & ~f.
        this.state.bo = (this.state.f ^ this.state.Z);
        this.state.bF = (this.state.f | this.state.Z);
        this.state.cd = (this.state.bF & (this.state.Z ^ 0xFFFFFFFF));
        this.state.bz = (this.state.f & (this.state.Z ^ 0xFFFFFFFF));
        this.state.bi = (this.state.Z & this.state.f);
        this.state.ci = (this.state.Z & (this.state.bi ^ 0xFFFFFFFF));
        // bn = ax ^ (K & bt) is folded into aO; (g & aO) ^ aO equals aO & ~g, which is ORed with
        // ai, XORs aD and is folded into x.
        this.state.bn = (this.state.K & this.state.bt);
        this.state.bn = (this.state.ax ^ this.state.bn);
        this.state.aO ^= this.state.bn;
        this.state.bn = (this.state.g & this.state.aO);
        this.state.bn ^= this.state.aO;
        this.state.bn = (this.state.ai | this.state.bn);
        this.state.bn ^= this.state.aD;
        this.state.x ^= this.state.bn;
        // aB (aj ^ F) clears the bits set in the new x.
        this.state.aB &= (this.state.x ^ 0xFFFFFFFF);
        // (K & ~bt) ^ bt equals K | bt; ORed with S and XORed with aS (C ^ aa ^ K) it completes
        // bq, which joins bW and is folded into r.
        this.state.bn = (this.state.K & (this.state.bt ^ 0xFFFFFFFF));
        this.state.bn = (this.state.bt ^ this.state.bn);
        this.state.bn = (this.state.S | this.state.bn);
        this.state.bn = (this.state.aS ^ this.state.bn);
        this.state.bq ^= this.state.bn;
        this.state.bW ^= this.state.bq;
        this.state.r ^= this.state.bW;
        // bx = (~bx & L) ^ aE joins bv and is folded into e; e, A and Q then drive a long run of
        // masks.
        this.state.bx = ((this.state.bx ^ 0xFFFFFFFF) & this.state.L);
        this.state.bx = (this.state.aE ^ this.state.bx);
        this.state.bv ^= this.state.bx;
        this.state.e ^= this.state.bv;
        // bT = ~((e | bT) ^ bX) & m uses the incoming bX before bX is reused as A & e.
        this.state.bT = (this.state.e | this.state.bT);
        this.state.bT = (this.state.bX ^ this.state.bT);
        this.state.bT = ((this.state.bT ^ 0xFFFFFFFF) & this.state.m);
        this.state.bX = (this.state.A & this.state.e);
        // bv = e & ~(A & e), which equals e & ~A, and bx = (A & e) ^ (Q | bv).
        this.state.bv = (this.state.e & (this.state.bX ^ 0xFFFFFFFF));
        this.state.bx = (this.state.Q | this.state.bv);
        this.state.bx = (this.state.bX ^ this.state.bx);
        // aE = ag | bx and bW = ag | bv; av folds bv into the earlier Q | A, and bv then becomes
        // (e & ~A) ^ Q.
        this.state.aE = (this.state.ag | this.state.bx);
        this.state.bW = (this.state.ag | this.state.bv);
        this.state.av = (this.state.bv ^ this.state.av);
        this.state.bv = (this.state.bv ^ this.state.Q);
        // bq = e ^ (Q | (A & e)); aV folds A & e into the earlier A & ~Q, is ORed with ag and XORs
        // bq.
        this.state.bq = (this.state.Q | this.state.bX);
        this.state.bq = (this.state.e ^ this.state.bq);
        this.state.aV = (this.state.bX ^ this.state.aV);
        this.state.aV = (this.state.ag | this.state.aV);
        this.state.aV = (this.state.bq ^ this.state.aV);
        // (Q | X) ^ X with X = A & e equals Q & ~X, which is then ORed with ag; bn keeps Q | (A &
        // e) for later.
        this.state.bq = (this.state.Q | this.state.bX);
        this.state.bq = (this.state.bX ^ this.state.bq);
        this.state.bq = (this.state.ag | this.state.bq);
        this.state.bn = (this.state.Q | this.state.bX);
        // aS = m & ~((aX & e) ^ cc) reads the incoming aX and cc; both are rewritten in the
        // following steps.
        this.state.aS = (this.state.aX & this.state.e);
        this.state.aS ^= this.state.cc;
        this.state.aS = (this.state.m & (this.state.aS ^ 0xFFFFFFFF));
        // bt = e & ~Q, and aD = (ag | bt) ^ bv, where bv is now (e & ~A) ^ Q.
        this.state.bt = (this.state.e & (this.state.Q ^ 0xFFFFFFFF));
        this.state.aD = (this.state.ag | this.state.bt);
        this.state.aD = (this.state.bv ^ this.state.aD);
        // aX clears e's bits, XORs the incoming bH and is folded into bT; cc = (e | cc) ^ bm reads
        // bm before bm becomes A & ~e.
        this.state.aX &= (this.state.e ^ 0xFFFFFFFF);
        this.state.aX ^= this.state.bH;
        this.state.bT ^= this.state.aX;
        this.state.cc = (this.state.e | this.state.cc);
        this.state.cc ^= this.state.bm;
        this.state.bm = (this.state.A & (this.state.e ^ 0xFFFFFFFF));
        // aZ ORs e and XORs bQ before being folded into aS; bE keeps e's bits and XORs bH, which
        // is still its incoming value and is replaced next.
        this.state.aZ = (this.state.e | this.state.aZ);
        this.state.aZ ^= this.state.bQ;
        this.state.aS ^= this.state.aZ;
        this.state.bE &= this.state.e;
        this.state.bE ^= this.state.bH;
        // bH = A ^ e; bn = ((A ^ e) ^ (Q | (A & e))) & ~ag, and aZ = (A ^ e) & ~Q.
        this.state.bH = (this.state.A ^ this.state.e);
        this.state.bn = (this.state.bH ^ this.state.bn);
        this.state.bn = (this.state.bn & (this.state.ag ^ 0xFFFFFFFF));
        this.state.aZ = (this.state.bH & (this.state.Q ^ 0xFFFFFFFF));
        // aX = (Q | (A ^ e)) ^ (A & ~e) is folded into au, then aX is reset to A ^ ((A ^ e) & ~Q).
        this.state.aX = (this.state.Q | this.state.bH);
        this.state.aX = (this.state.bm ^ this.state.aX);
        this.state.au = (this.state.aX ^ this.state.au);
        this.state.aX = (this.state.bH & (this.state.Q ^ 0xFFFFFFFF));
        this.state.aX = (this.state.A ^ this.state.aX);
        // aU clears e's bits, XORs bQ, keeps m's bits and XORs cc; it then gives (ag & ~aU) ^ bT,
        // folded into al, and (aU & ~ag) ^ bT, folded into ab.
        this.state.aU &= (this.state.e ^ 0xFFFFFFFF);
        this.state.aU ^= this.state.bQ;
        this.state.aU = (this.state.m & this.state.aU);
        this.state.aU ^= this.state.cc;
        this.state.cc = (this.state.ag & (this.state.aU ^ 0xFFFFFFFF));
        this.state.cc ^= this.state.bT;
        this.state.al ^= this.state.cc;
        this.state.aU = (this.state.aU & (this.state.ag ^ 0xFFFFFFFF));
        this.state.aU ^= this.state.bT;
        this.state.ab ^= this.state.aU;
        // aU and bT both receive ab | D; cc = (ab | D) ^ D equals ab & ~D, and bQ = D ^ ab.
        this.state.aU = (this.state.ab | this.state.D);
        this.state.bT = (this.state.ab | this.state.D);
        this.state.cc = (this.state.ab | this.state.D);
        this.state.cc ^= this.state.D;
        this.state.bQ = (this.state.D ^ this.state.ab);
        // aW = (m & ((aW & ~e) ^ cg)) ^ bE reads cg before cg is reused; (ag | aW) ^ aS is then
        // folded into J.
        this.state.aW &= (this.state.e ^ 0xFFFFFFFF);
        this.state.aW ^= this.state.cg;
        this.state.aW = (this.state.m & this.state.aW);
        this.state.aW ^= this.state.bE;
        this.state.bE = (this.state.ag | this.state.aW);
        this.state.bE = (this.state.aS ^ this.state.bE);
        this.state.J ^= this.state.bE;
        // bE = d & ~J, so cg = d & ~bE equals d & J, the same as bm; bv = J & ~d, and aO = d | bv
        // equals d | J.
        this.state.bE = (this.state.d & (this.state.J ^ 0xFFFFFFFF));
        this.state.cg = (this.state.d & (this.state.bE ^ 0xFFFFFFFF));
        this.state.bm = (this.state.J & this.state.d);
        this.state.bv = (this.state.J & (this.state.d ^ 0xFFFFFFFF));
        this.state.aO = (this.state.d | this.state.bv);
        // ax and be both get J & ~d & l; aN = J ^ d and ch = J | d; aJ and bw keep l's bits
        // outside J | d, and cf keeps those inside.
        this.state.ax = (this.state.bv & this.state.l);
        this.state.be = (this.state.bv & this.state.l);
        this.state.aN = (this.state.J ^ this.state.d);
        this.state.ch = (this.state.J | this.state.d);
        this.state.aJ = (this.state.l & (this.state.ch ^ 0xFFFFFFFF));
        this.state.bw = (this.state.l & (this.state.ch ^ 0xFFFFFFFF));
        this.state.cf = (this.state.ch & this.state.l);
        // aW still holds its value from before J was updated; (aW & ag) ^ aS is folded into X.
        this.state.aW = (this.state.aW & this.state.ag);
        this.state.aW ^= this.state.aS;
        this.state.X ^= this.state.aW;
        // aW is recycled several times here, each time from e & ~Q or e & ~A; for example bZ = ((e
        // & ~A) & ~Q) ^ (e & ~A), which equals e & ~A & Q.
        this.state.aW = (this.state.e & (this.state.Q ^ 0xFFFFFFFF));
        this.state.aW ^= this.state.bH;
        this.state.bq ^= this.state.aW;
        this.state.aW = (this.state.e & (this.state.A ^ 0xFFFFFFFF));
        this.state.aS = (this.state.aW & (this.state.Q ^ 0xFFFFFFFF));
        this.state.aS ^= this.state.bX;
        this.state.bZ = (this.state.aW & (this.state.Q ^ 0xFFFFFFFF));
        this.state.bZ ^= this.state.aW;
        this.state.bn ^= this.state.bZ;
        this.state.aW = (this.state.aW & (this.state.Q ^ 0xFFFFFFFF));
        this.state.aW ^= this.state.bH;
        this.state.aE ^= this.state.aW;
        // aW = (((e & ~Q) ^ (A & e)) & ~ag) ^ (e | A); bX is reset to e | A just before that last
        // XOR.
        this.state.aW = (this.state.e & (this.state.Q ^ 0xFFFFFFFF));
        this.state.aW ^= this.state.bX;
        this.state.aW &= (this.state.ag ^ 0xFFFFFFFF);
        this.state.bX = (this.state.e | this.state.A);
        this.state.aW ^= this.state.bX;
        // (bX & ~Q) ^ bX equals bX & Q, so bH = (ag & (e | A) & Q) ^ (e & ~Q); bt = (Q | bX) ^ bX
        // equals Q & ~(e | A).
        this.state.bH = (this.state.bX & (this.state.Q ^ 0xFFFFFFFF));
        this.state.bH ^= this.state.bX;
        this.state.bH = (this.state.ag & this.state.bH);
        this.state.bH ^= this.state.bt;
        this.state.bt = (this.state.Q | this.state.bX);
        this.state.bt ^= this.state.bX;
        this.state.bZ = (this.state.ag | this.state.bt);
        this.state.bZ ^= this.state.bx;
        this.state.bW ^= this.state.bt;
        this.state.bx = (this.state.bt & this.state.ag);
        // bC = (e | A) & ~e, which equals A & ~e; it is folded into aH and bx before being ORed
        // with ag and XORing bt.
        this.state.bC = (this.state.bX & (this.state.e ^ 0xFFFFFFFF));
        this.state.aH ^= this.state.bC;
        this.state.bx ^= this.state.bC;
        this.state.bC = (this.state.ag | this.state.bC);
        this.state.bC ^= this.state.bt;
        // aZ ((A ^ e) & ~Q) folds e | A, is ORed with ag and XORs av.
        this.state.aZ ^= this.state.bX;
        this.state.aZ = (this.state.ag | this.state.aZ);
        this.state.aZ ^= this.state.av;
        // aP follows the L-gated pattern with aK; the sum joins aw and is folded into c, which
        // with O, y and G feeds the next group.
        this.state.aP = ((this.state.aP ^ 0xFFFFFFFF) & this.state.L);
        this.state.aP = (this.state.aK ^ this.state.aP);
        this.state.aw ^= this.state.aP;
        this.state.c ^= this.state.aw;
        // (A & ~c) ^ c equals A | c, held in aw; aP = c & ~O and aK = c ^ O are taken before both
        // are rebuilt.
        this.state.aw = (this.state.A & (this.state.c ^ 0xFFFFFFFF));
        this.state.aw ^= this.state.c;
        this.state.aP = (this.state.c & (this.state.O ^ 0xFFFFFFFF));
        this.state.aK = (this.state.c ^ this.state.O);
        // av = c & ~y and bX = c & ~y & ~O; bs (O | y) folds c & ~y and becomes G & ~bs, and av is
        // then reused as c & ~k.
        this.state.av = (this.state.c & (this.state.y ^ 0xFFFFFFFF));
        this.state.bX = (this.state.av & (this.state.O ^ 0xFFFFFFFF));
        this.state.bs ^= this.state.av;
        this.state.bs = (this.state.G & (this.state.bs ^ 0xFFFFFFFF));
        this.state.av = (this.state.c & (this.state.k ^ 0xFFFFFFFF));
        this.state.bt = (this.state.O | this.state.c);
        // bI = y & c and aL = bI & ~O; bU = c & ~(y & c), which equals c & ~y.
        this.state.bI = (this.state.y & this.state.c);
        this.state.aL = (this.state.bI & (this.state.O ^ 0xFFFFFFFF));
        this.state.bX ^= this.state.bI;
        this.state.bX = (this.state.G | this.state.bX);
        this.state.bt ^= this.state.bI;
        this.state.bt ^= this.state.G;
        this.state.bU = (this.state.c & (this.state.bI ^ 0xFFFFFFFF));
        // bh = O | (c & ~y); bg takes bh & ~G before bh is ORed with G, so bg and bh differ
        // exactly on G's bits.
        this.state.bh = (this.state.O | this.state.bU);
        this.state.bg = (this.state.bh & (this.state.G ^ 0xFFFFFFFF));
        this.state.bh |= this.state.G;
        this.state.aP = (this.state.bU ^ this.state.aP);
        this.state.bd = (this.state.bI & (this.state.G ^ 0xFFFFFFFF));
        this.state.aA = (this.state.c & (this.state.G ^ 0xFFFFFFFF));
        // bk = y & ~c; bl and bB both start as bk & ~O, and aR folds bk and clears G's bits before
        // bk is reused as y | c.
        this.state.bk = (this.state.y & (this.state.c ^ 0xFFFFFFFF));
        this.state.bl = (this.state.bk & (this.state.O ^ 0xFFFFFFFF));
        this.state.bB = (this.state.bk & (this.state.O ^ 0xFFFFFFFF));
        this.state.bB ^= this.state.c;
        this.state.bB = (this.state.G & this.state.bB);
        this.state.bB ^= this.state.bU;
        this.state.aR ^= this.state.bk;
        this.state.aR &= (this.state.G ^ 0xFFFFFFFF);
        // With bk = y | c, the old bl (y & ~c & ~O) XORs bk and is folded into aA; bl is then
        // rebuilt as (((O | bk) ^ (y & c)) | G) ^ bk.
        this.state.bk = (this.state.y | this.state.c);
        this.state.bl ^= this.state.bk;
        this.state.aA ^= this.state.bl;
        this.state.bl = (this.state.O | this.state.bk);
        this.state.bl ^= this.state.bI;
        this.state.bl |= this.state.G;
        this.state.bl ^= this.state.bk;
        // bk becomes O | y | c, is folded into bs and bd, and is then ORed with G.
        this.state.bk = (this.state.O | this.state.bk);
        this.state.bs ^= this.state.bk;
        this.state.bd ^= this.state.bk;
        this.state.bk |= this.state.G;
        // bI is reused as c & ~O; ar = (c & ~O & ~G) ^ aK reads aK while it is still c ^ O.
        this.state.bI = (this.state.c & (this.state.O ^ 0xFFFFFFFF));
        this.state.ar = (this.state.bI & (this.state.G ^ 0xFFFFFFFF));
        this.state.ar ^= this.state.aK;
        // aK = y ^ c; as = (O | aK | G) ^ ((O | aK) ^ c); n folds aK and joins bk, then n is
        // rebuilt as (G & aK & ~O) ^ (c & ~O).
        this.state.aK = (this.state.y ^ this.state.c);
        this.state.as = (this.state.O | this.state.aK);
        this.state.as = (this.state.as | this.state.G);
        this.state.bP = (this.state.O | this.state.aK);
        this.state.bP ^= this.state.c;
        this.state.as ^= this.state.bP;
        this.state.n ^= this.state.aK;
        this.state.bk ^= this.state.n;
        this.state.n = (this.state.aK & (this.state.O ^ 0xFFFFFFFF));
        this.state.n = (this.state.G & this.state.n);
        this.state.n ^= this.state.bI;
        // ap (O | y) folds aK and joins aR; aL (y & c & ~O) folds aK and joins bX; aK then XORs O,
        // so bg receives y ^ c ^ O.
        this.state.ap ^= this.state.aK;
        this.state.aR ^= this.state.ap;
        this.state.aL ^= this.state.aK;
        this.state.bX ^= this.state.aL;
        this.state.aK ^= this.state.O;
        this.state.bg ^= this.state.aK;
        // bj = (bj & ~L) ^ bD; bA = (bj & ~bA) ^ bK with the incoming bK, and s ^ (ah & bA) is
        // folded into I.
        this.state.bj &= (this.state.L ^ 0xFFFFFFFF);
        this.state.bj = (this.state.bD ^ this.state.bj);
        this.state.bA = (this.state.bj & (this.state.bA ^ 0xFFFFFFFF));
        this.state.bA ^= this.state.bK;
        this.state.bK = (this.state.ah & this.state.bA);
        this.state.bK = (this.state.s ^ this.state.bK);
        this.state.I ^= this.state.bK;
        this.state.aZ |= this.state.I;
        this.state.aZ = (this.state.aH ^ this.state.aZ);
        this.state.bC &= (this.state.I ^ 0xFFFFFFFF);
        this.state.bC = (this.state.bx ^ this.state.bC);
        this.state.bC = (this.state.Y & (this.state.bC ^ 0xFFFFFFFF));
        this.state.bx = (this.state.A & this.state.I);
        this.state.aH = (this.state.bx & (this.state.k ^ 0xFFFFFFFF));
        this.state.bK = (this.state.I | this.state.c);
        this.state.bj = (this.state.bK | this.state.k);
        this.state.bD = (this.state.bK & (this.state.c ^ 0xFFFFFFFF));
        // aK, aL and bD all start as A & ~(I & ~c); only bD then XORs c and clears k's bits.
        this.state.aK = (this.state.A & (this.state.bD ^ 0xFFFFFFFF));
        this.state.aL = (this.state.A & (this.state.bD ^ 0xFFFFFFFF));
        this.state.bD = (this.state.A & (this.state.bD ^ 0xFFFFFFFF));
        this.state.bD ^= this.state.c;
        this.state.bD &= (this.state.k ^ 0xFFFFFFFF);
        // ap = k | (A & ~(I | c)); with bI = c & I, aL = (c & I) ^ aL, bP = aL & ~k, and cb = c &
        // ~(c & I), which equals c & ~I.
        this.state.ap = (this.state.A & (this.state.bK ^ 0xFFFFFFFF));
        this.state.ap = (this.state.k | this.state.ap);
        this.state.bI = (this.state.c & this.state.I);
        this.state.aL = (this.state.bI ^ this.state.aL);
        this.state.bP = (this.state.aL & (this.state.k ^ 0xFFFFFFFF));
        this.state.cb = (this.state.c & (this.state.bI ^ 0xFFFFFFFF));
        // at = (c & I) ^ (A & c & I), which equals c & I & ~A; bj folds it.
        this.state.at = (this.state.A & this.state.bI);
        this.state.at = (this.state.bI ^ this.state.at);
        this.state.bj = (this.state.at ^ this.state.bj);
        // bW clears I's bits, XORs aD, becomes Y & ~bW, XORs aZ and is folded into V; bW is then
        // reused as V & an.
        this.state.bW &= (this.state.I ^ 0xFFFFFFFF);
        this.state.bW ^= this.state.aD;
        this.state.bW = (this.state.Y & (this.state.bW ^ 0xFFFFFFFF));
        this.state.bW ^= this.state.aZ;
        this.state.V ^= this.state.bW;
        this.state.bW = (this.state.V & this.state.an);
        this.state.aX &= (this.state.I ^ 0xFFFFFFFF);
        this.state.aX ^= this.state.bH;
        this.state.aX = (this.state.Y & (this.state.aX ^ 0xFFFFFFFF));
        this.state.bH = (this.state.I & (this.state.c ^ 0xFFFFFFFF));
        this.state.aZ = (this.state.A & this.state.bH);
        this.state.aZ = (this.state.bI ^ this.state.aZ);
        // aH folds aZ, keeps aI's bits, XORs bj and clears bb's bits; aZ is kept as aI & aZ for a
        // later step.
        this.state.aH ^= this.state.aZ;
        this.state.aH = (this.state.aI & this.state.aH);
        this.state.aH ^= this.state.bj;
        this.state.aH = (this.state.aH & (this.state.bb ^ 0xFFFFFFFF));
        this.state.aZ = (this.state.aI & this.state.aZ);
        // bj = aI & ~((((I | c) ^ (A & I & ~c)) | k) ^ aw), where aw is still A | c.
        this.state.bj = (this.state.A & this.state.bH);
        this.state.bj = (this.state.bK ^ this.state.bj);
        this.state.bj |= this.state.k;
        this.state.bj = (this.state.aw ^ this.state.bj);
        this.state.bj = (this.state.aI & (this.state.bj ^ 0xFFFFFFFF));
        // aS = (I | aS) ^ bq joins aX, which is folded into v; from f and v, aS = aX = D & ~(f ^
        // v), and (v & ~f) ^ f equals v | f in bq.
        this.state.aS = (this.state.I | this.state.aS);
        this.state.aS = (this.state.bq ^ this.state.aS);
        this.state.aX = (this.state.aS ^ this.state.aX);
        this.state.v ^= this.state.aX;
        this.state.aX = (this.state.f ^ this.state.v);
        this.state.aS = (this.state.D & (this.state.aX ^ 0xFFFFFFFF));
        this.state.aX = (this.state.D & (this.state.aX ^ 0xFFFFFFFF));
        this.state.bq = (this.state.v & (this.state.f ^ 0xFFFFFFFF));
        this.state.bq ^= this.state.f;
        // aw = (A & ~I) ^ (c & I) feeds bP = aI & ~(aw ^ bP); aw is then rebuilt as aI & (((c ^ (A
        // & ~I)) & ~k) ^ aL).
        this.state.aw = (this.state.A & (this.state.I ^ 0xFFFFFFFF));
        this.state.aw ^= this.state.bI;
        this.state.bP = (this.state.aw ^ this.state.bP);
        this.state.bP = (this.state.aI & (this.state.bP ^ 0xFFFFFFFF));
        this.state.aw = (this.state.A & (this.state.I ^ 0xFFFFFFFF));
        this.state.aw = (this.state.c ^ this.state.aw);
        this.state.aw &= (this.state.k ^ 0xFFFFFFFF);
        this.state.aw ^= this.state.aL;
        this.state.aw = (this.state.aI & this.state.aw);
        // aL is reused as c & ~I; bI = ((A & aL) ^ I) | k and bK = aL ^ A.
        this.state.aL = (this.state.c & (this.state.I ^ 0xFFFFFFFF));
        this.state.bI = (this.state.A & this.state.aL);
        this.state.bI = (this.state.I ^ this.state.bI);
        this.state.bI |= this.state.k;
        this.state.bK = (this.state.aL ^ this.state.A);
        // aD = aI & ((k & bK) ^ bx) with bx still A & I; bx is then reset to bK & ~k.
        this.state.aD = (this.state.k & this.state.bK);
        this.state.aD = (this.state.bx ^ this.state.aD);
        this.state.aD = (this.state.aI & this.state.aD);
        this.state.bx = (this.state.bK & (this.state.k ^ 0xFFFFFFFF));
        // av (c & ~k) folds bK, aw folds av and clears bb's bits; bI folds A & aL and keeps aI's
        // bits.
        this.state.av = (this.state.bK ^ this.state.av);
        this.state.aw = (this.state.av ^ this.state.aw);
        this.state.aw &= (this.state.bb ^ 0xFFFFFFFF);
        this.state.aL = (this.state.A & this.state.aL);
        this.state.bI = (this.state.aL ^ this.state.bI);
        this.state.bI = (this.state.aI & this.state.bI);
        // aL becomes I ^ c; av = aI & ~((k & ((I & ~c) ^ (A & ~(I ^ c)))) ^ at).
        this.state.aL = (this.state.I ^ this.state.c);
        this.state.av = (this.state.A & (this.state.aL ^ 0xFFFFFFFF));
        this.state.av = (this.state.bH ^ this.state.av);
        this.state.av = (this.state.k & this.state.av);
        this.state.av ^= this.state.at;
        this.state.av = (this.state.aI & (this.state.av ^ 0xFFFFFFFF));
        // bx = (I ^ c) ^ (bK & ~k) joins aD, which is ORed with bb; bx is then reset to I ^ c ^ k
        // and feeds bP and aw, which is folded into N.
        this.state.bx = (this.state.aL ^ this.state.bx);
        this.state.aD = (this.state.bx ^ this.state.aD);
        this.state.aD = (this.state.aD | this.state.bb);
        this.state.bx = (this.state.aL ^ this.state.k);
        this.state.bP = (this.state.bx ^ this.state.bP);
        this.state.aw = (this.state.bP ^ this.state.aw);
        this.state.N ^= this.state.aw;
        // N, F and V drive the next group; several fields receive N | F separately because each is
        // then combined with a different partner.
        this.state.aw = (this.state.N | this.state.F);
        this.state.aw &= (this.state.V ^ 0xFFFFFFFF);
        // bP = F & ~N joins bW (V & an), which then becomes al & ~bW.
        this.state.bP = (this.state.F & (this.state.N ^ 0xFFFFFFFF));
        this.state.bW ^= this.state.bP;
        this.state.bW = (this.state.al & (this.state.bW ^ 0xFFFFFFFF));
        // bP = an ^ (N | F); bx and bP both keep its V bits, and at = bV ^ (N | F), where bV is
        // still ad & F.
        this.state.bP = (this.state.N | this.state.F);
        this.state.bP = (this.state.an ^ this.state.bP);
        this.state.bx = (this.state.bP & this.state.V);
        this.state.bP = (this.state.bP & this.state.V);
        this.state.at = (this.state.N | this.state.F);
        this.state.at = (this.state.bV ^ this.state.at);
        this.state.bH = (this.state.V & (this.state.at ^ 0xFFFFFFFF));
        // bG (F ^ ad) becomes F ^ (N | (F ^ ad)).
        this.state.bG = (this.state.N | this.state.bG);
        this.state.bG = (this.state.F ^ this.state.bG);
        // (aj & ~N) ^ aj equals aj & N, so by = aj & N; ce = aj & N & ~F and aQ = aj & N & ~x.
        this.state.by = (this.state.aj & (this.state.N ^ 0xFFFFFFFF));
        this.state.by ^= this.state.aj;
        this.state.ce = (this.state.by & (this.state.F ^ 0xFFFFFFFF));
        this.state.aQ = (this.state.by & (this.state.x ^ 0xFFFFFFFF));
        // aq = (an & ~N) ^ aT, where aT is F & ~ad; bP then folds aq and becomes al & ~bP.
        this.state.aq = (this.state.an & (this.state.N ^ 0xFFFFFFFF));
        this.state.aq = (this.state.aT ^ this.state.aq);
        this.state.bP = (this.state.aq ^ this.state.bP);
        this.state.bP = (this.state.al & (this.state.bP ^ 0xFFFFFFFF));
        // (N | aj) ^ aj equals N & ~aj; ay and aq both keep its F bits.
        this.state.aq = (this.state.N | this.state.aj);
        this.state.aq = (this.state.aj ^ this.state.aq);
        this.state.ay = (this.state.aq & this.state.F);
        this.state.aq &= this.state.F;
        // am = N | bL with bL = ad & ~F; aC = (V | am) ^ at is folded into bW, and bx becomes al &
        // ~(am ^ bx).
        this.state.am = (this.state.N | this.state.bL);
        this.state.aC = (this.state.V | this.state.am);
        this.state.aC = (this.state.at ^ this.state.aC);
        this.state.bW = (this.state.aC ^ this.state.bW);
        this.state.bx = (this.state.am ^ this.state.bx);
        this.state.bx = (this.state.al & (this.state.bx ^ 0xFFFFFFFF));
        // bL = an ^ (N | bL) feeds bH and am; am = al & ((((F & ~N) ^ bM) & ~V) ^ bL), where bM is
        // still ad & ~F.
        this.state.bL = (this.state.N | this.state.bL);
        this.state.bL = (this.state.an ^ this.state.bL);
        this.state.bH = (this.state.bL ^ this.state.bH);
        this.state.am = (this.state.F & (this.state.N ^ 0xFFFFFFFF));
        this.state.am = (this.state.bM ^ this.state.am);
        this.state.am &= (this.state.V ^ 0xFFFFFFFF);
        this.state.am = (this.state.bL ^ this.state.am);
        this.state.am = (this.state.al & this.state.am);
        // aC = (az & ~N) ^ ad with az = F & ~ad; aC joins aw, aw joins bP, and aw is then reset to
        // az & ~N.
        this.state.aC = (this.state.az & (this.state.N ^ 0xFFFFFFFF));
        this.state.aC = (this.state.ad ^ this.state.aC);
        this.state.aw = (this.state.aC ^ this.state.aw);
        this.state.bP = (this.state.aw ^ this.state.bP);
        this.state.aw = (this.state.az & (this.state.N ^ 0xFFFFFFFF));
        // at = x | (F & ~(N | aj)); bu = N | an, and ae = bu ^ (V & ~(bV ^ (N | aT))) is folded
        // into am.
        this.state.at = (this.state.N | this.state.aj);
        this.state.at = (this.state.F & (this.state.at ^ 0xFFFFFFFF));
        this.state.at = (this.state.x | this.state.at);
        this.state.bu = (this.state.N | this.state.an);
        this.state.ae = (this.state.N | this.state.aT);
        this.state.ae = (this.state.bV ^ this.state.ae);
        this.state.ae = (this.state.V & (this.state.ae ^ 0xFFFFFFFF));
        this.state.ae = (this.state.bu ^ this.state.ae);
        this.state.am = (this.state.ae ^ this.state.am);
        // an folds N and keeps V's bits; ae = (N | aT) ^ aT equals N & ~aT, and an becomes al &
        // (ae ^ an).
        this.state.an ^= this.state.N;
        this.state.an &= this.state.V;
        this.state.ae = (this.state.N | this.state.aT);
        this.state.ae = (this.state.aT ^ this.state.ae);
        this.state.an = (this.state.ae ^ this.state.an);
        this.state.an = (this.state.al & this.state.an);
        // bu = bL ^ (ae & ~V) joins bx; az = bV ^ (az & ~N) with bV = ad & F, and bV is then
        // reused as bG ^ (V & ~az).
        this.state.bu = (this.state.ae & (this.state.V ^ 0xFFFFFFFF));
        this.state.bu = (this.state.bL ^ this.state.bu);
        this.state.bx = (this.state.bu ^ this.state.bx);
        this.state.az = (this.state.az & (this.state.N ^ 0xFFFFFFFF));
        this.state.az = (this.state.bV ^ this.state.az);
        this.state.bV = (this.state.V & (this.state.az ^ 0xFFFFFFFF));
        this.state.bV = (this.state.bG ^ this.state.bV);
        // bG = aC ^ (V & ~(N | ad)) joins an; bG is then reset to N | aj.
        this.state.bG = (this.state.N | this.state.ad);
        this.state.bG = (this.state.V & (this.state.bG ^ 0xFFFFFFFF));
        this.state.bG = (this.state.aC ^ this.state.bG);
        this.state.an = (this.state.bG ^ this.state.an);
        this.state.bG = (this.state.N | this.state.aj);
        // aC = (al & ~(aw ^ (V & ~N))) ^ bV; bV is then reused as aj ^ N, and ce = x | (bV ^ ce).
        this.state.aC = (this.state.V & (this.state.N ^ 0xFFFFFFFF));
        this.state.aC = (this.state.aw ^ this.state.aC);
        this.state.aC = (this.state.al & (this.state.aC ^ 0xFFFFFFFF));
        this.state.aC = (this.state.bV ^ this.state.aC);
        this.state.bV = (this.state.aj ^ this.state.N);
        this.state.ce = (this.state.bV ^ this.state.ce);
        this.state.ce = (this.state.x | this.state.ce);
        // aT (F & ~ad) folds N, keeps V's bits, XORs ae, becomes al & ~aT and XORs bH.
        this.state.aT ^= this.state.N;
        this.state.aT &= this.state.V;
        this.state.aT = (this.state.ae ^ this.state.aT);
        this.state.aT = (this.state.al & (this.state.aT ^ 0xFFFFFFFF));
        this.state.aT = (this.state.bH ^ this.state.aT);
        // bH = al & (az ^ (V & ~(bM ^ N))), then XORs V & ~(F ^ (bM & ~N)), which is built in bM.
        this.state.bH = (this.state.bM ^ this.state.N);
        this.state.bH = (this.state.V & (this.state.bH ^ 0xFFFFFFFF));
        this.state.bH = (this.state.az ^ this.state.bH);
        this.state.bH = (this.state.al & this.state.bH);
        this.state.bM &= (this.state.N ^ 0xFFFFFFFF);
        this.state.bM = (this.state.F ^ this.state.bM);
        this.state.bM = (this.state.V & (this.state.bM ^ 0xFFFFFFFF));
        this.state.bH = (this.state.bM ^ this.state.bH);
        // bM is reset to x | (bV ^ (F | (aj & ~N))), with bV = aj ^ N.
        this.state.bM = (this.state.aj & (this.state.N ^ 0xFFFFFFFF));
        this.state.bM = (this.state.F | this.state.bM);
        this.state.bM = (this.state.bV ^ this.state.bM);
        this.state.bM = (this.state.x | this.state.bM);
        // aK (A & ~(I & ~c)) folds I ^ c and joins ap, and ap joins bj; ap is then reused as bK ^
        // (k & (I ^ c)).
        this.state.aK = (this.state.aL ^ this.state.aK);
        this.state.ap = (this.state.aK ^ this.state.ap);
        this.state.bj = (this.state.ap ^ this.state.bj);
        this.state.ap = (this.state.k & this.state.aL);
        this.state.ap = (this.state.bK ^ this.state.ap);
        // bI and aD gather the earlier aI-masked terms and are folded into R; R then splits the f
        // and Z masks into forms gated by br and J.
        this.state.bI = (this.state.ap ^ this.state.bI);
        this.state.aD = (this.state.bI ^ this.state.aD);
        this.state.R ^= this.state.aD;
        // aD and bI both start as bF & ~R, with bF = f | Z; bI then XORs cd (f & ~Z), and ap = br
        // & bI.
        this.state.aD = (this.state.bF & (this.state.R ^ 0xFFFFFFFF));
        this.state.bI = (this.state.bF & (this.state.R ^ 0xFFFFFFFF));
        this.state.bI = (this.state.cd ^ this.state.bI);
        this.state.ap = (this.state.br & this.state.bI);
        // bK = br & bi & ~R with bi = Z & f; aK = J & ~(ci ^ (bz & ~R)), with ci = Z & ~f and bz =
        // f & ~Z.
        this.state.bK = (this.state.bi & (this.state.R ^ 0xFFFFFFFF));
        this.state.bK = (this.state.br & this.state.bK);
        this.state.aK = (this.state.bz & (this.state.R ^ 0xFFFFFFFF));
        this.state.aK = (this.state.ci ^ this.state.aK);
        this.state.aK = (this.state.J & (this.state.aK ^ 0xFFFFFFFF));
        // az = br & (Z ^ (R | f)); ae = Z ^ (f & ~R); aw = J & ~((br & (bF ^ (f & ~R))) ^ cd ^ (f
        // & ~R)).
        this.state.az = (this.state.R | this.state.f);
        this.state.az = (this.state.Z ^ this.state.az);
        this.state.az = (this.state.br & this.state.az);
        this.state.ae = (this.state.f & (this.state.R ^ 0xFFFFFFFF));
        this.state.ae = (this.state.Z ^ this.state.ae);
        this.state.aw = (this.state.f & (this.state.R ^ 0xFFFFFFFF));
        this.state.aw = (this.state.bF ^ this.state.aw);
        this.state.aw = (this.state.br & this.state.aw);
        this.state.bu = (this.state.f & (this.state.R ^ 0xFFFFFFFF));
        this.state.bu = (this.state.cd ^ this.state.bu);
        this.state.aw ^= this.state.bu;
        this.state.aw = (this.state.J & (this.state.aw ^ 0xFFFFFFFF));
        // bu = R | bi and bL = br & ~bu; ba = bz ^ R is folded into bK before ba is reused as ((f
        // ^ (bF & ~R)) | br) ^ ae.
        this.state.bu = (this.state.R | this.state.bi);
        this.state.bL = (this.state.br & (this.state.bu ^ 0xFFFFFFFF));
        this.state.ba = (this.state.bz ^ this.state.R);
        this.state.bK = (this.state.ba ^ this.state.bK);
        this.state.ba = (this.state.bF & (this.state.R ^ 0xFFFFFFFF));
        this.state.ba = (this.state.f ^ this.state.ba);
        this.state.ba |= this.state.br;
        this.state.ba = (this.state.ae ^ this.state.ba);
        // bJ = (J & ~(aD ^ (br & (bo ^ R)))) ^ ba, where bo is f ^ Z and aD is (f | Z) & ~R.
        this.state.bJ = (this.state.bo ^ this.state.R);
        this.state.bJ = (this.state.br & this.state.bJ);
        this.state.bJ = (this.state.aD ^ this.state.bJ);
        this.state.bJ = (this.state.J & (this.state.bJ ^ 0xFFFFFFFF));
        this.state.bJ = (this.state.ba ^ this.state.bJ);
        // ba = bI ^ (br & (R | bo)) joins aK; ba is then reset to br & ~(bo ^ (f & ~R)).
        this.state.ba = (this.state.R | this.state.bo);
        this.state.ba = (this.state.br & this.state.ba);
        this.state.ba = (this.state.bI ^ this.state.ba);
        this.state.aK = (this.state.ba ^ this.state.aK);
        this.state.ba = (this.state.f & (this.state.R ^ 0xFFFFFFFF));
        this.state.ba = (this.state.bo ^ this.state.ba);
        this.state.ba = (this.state.br & (this.state.ba ^ 0xFFFFFFFF));
        // bz = (f & ~Z & ~R) ^ bF with bF still f | Z; bF is then reset to B & ~(bK ^ (J & (bu ^
        // ((bi ^ (R | f)) | br)))).
        this.state.bz = (this.state.bz & (this.state.R ^ 0xFFFFFFFF));
        this.state.bz = (this.state.bF ^ this.state.bz);
        this.state.bF = (this.state.R | this.state.f);
        this.state.bF = (this.state.bi ^ this.state.bF);
        this.state.bF |= this.state.br;
        this.state.bF = (this.state.bu ^ this.state.bF);
        this.state.bF = (this.state.J & this.state.bF);
        this.state.bF = (this.state.bK ^ this.state.bF);
        this.state.bF = (this.state.B & (this.state.bF ^ 0xFFFFFFFF));
        // cd = bi ^ (R | cd) joins ap; cd is then reused as ci ^ R, giving bK = (br & cd) ^ ae and
        // ae = cd ^ br.
        this.state.cd = (this.state.R | this.state.cd);
        this.state.cd = (this.state.bi ^ this.state.cd);
        this.state.ap = (this.state.cd ^ this.state.ap);
        this.state.cd = (this.state.ci ^ this.state.R);
        this.state.bK = (this.state.br & this.state.cd);
        this.state.bK = (this.state.ae ^ this.state.bK);
        this.state.ae = (this.state.cd ^ this.state.br);
        // aw folds ae (ci ^ R ^ br) and joins bF, which then XORs aI.
        this.state.aw = (this.state.ae ^ this.state.aw);
        this.state.bF = (this.state.aw ^ this.state.bF);
        this.state.bF ^= this.state.aI;
        // cd = B & ~(ci ^ (J & (bz ^ (br & ~cd)))), reading cd = ci ^ R before it is replaced.
        this.state.cd = (this.state.br & (this.state.cd ^ 0xFFFFFFFF));
        this.state.cd = (this.state.bz ^ this.state.cd);
        this.state.cd = (this.state.J & this.state.cd);
        this.state.cd = (this.state.ci ^ this.state.cd);
        this.state.cd = (this.state.B & (this.state.cd ^ 0xFFFFFFFF));
        // (f & ~R) ^ f equals f & R; ba = ap ^ (J & ~((f & R) ^ ba)), and ba ^ cd is folded into
        // U.
        this.state.ci = (this.state.f & (this.state.R ^ 0xFFFFFFFF));
        this.state.ci = (this.state.f ^ this.state.ci);
        this.state.ba = (this.state.ci ^ this.state.ba);
        this.state.ba = (this.state.J & (this.state.ba ^ 0xFFFFFFFF));
        this.state.ba = (this.state.ap ^ this.state.ba);
        this.state.cd = (this.state.ba ^ this.state.cd);
        this.state.U = (this.state.cd ^ this.state.U);
        // cd = bi ^ (R | Z) joins az; az = (B & (bK ^ (J & ~az))) ^ bJ is folded into g.
        this.state.cd = (this.state.R | this.state.Z);
        this.state.cd = (this.state.bi ^ this.state.cd);
        this.state.az = (this.state.cd ^ this.state.az);
        this.state.az = (this.state.J & (this.state.az ^ 0xFFFFFFFF));
        this.state.az = (this.state.bK ^ this.state.az);
        this.state.az = (this.state.az & this.state.B);
        this.state.az = (this.state.bJ ^ this.state.az);
        this.state.g = (this.state.az ^ this.state.g);
        // bL (br & ~(R | bi)) folds R | f; bo (f ^ Z) clears R's bits, keeps J's bits, XORs bL,
        // keeps B's bits, XORs aK and is folded into u.
        this.state.az = (this.state.R | this.state.f);
        this.state.bL = (this.state.az ^ this.state.bL);
        this.state.bo = (this.state.bo & (this.state.R ^ 0xFFFFFFFF));
        this.state.bo = (this.state.J & this.state.bo);
        this.state.bo = (this.state.bL ^ this.state.bo);
        this.state.bo = (this.state.B & this.state.bo);
        this.state.bo = (this.state.aK ^ this.state.bo);
        this.state.u = (this.state.bo ^ this.state.u);
        // aL (I ^ c) keeps A's bits and XORs cb (c & ~I); the result joins aZ, which ORs bb, XORs
        // bj and is folded into T.
        this.state.aL = (this.state.A & this.state.aL);
        this.state.aL = (this.state.cb ^ this.state.aL);
        this.state.aZ = (this.state.aL ^ this.state.aZ);
        this.state.aZ = (this.state.bb | this.state.aZ);
        this.state.aZ = (this.state.bj ^ this.state.aZ);
        this.state.T ^= this.state.aZ;
        // aZ = T | D, and bj = (ab | T | D) ^ D, which equals (ab | T) & ~D: for ab = 0001, T =
        // 0100 and D = 0110, the OR is 0111 and XOR 0110 leaves 0001.
        this.state.aZ = (this.state.T | this.state.D);
        this.state.bj = (this.state.ab | this.state.aZ);
        this.state.bj ^= this.state.D;
        // (ab | T) ^ T equals ab & ~T, and cb = T & ~ab is its mirror; these are the last values
        // written to the state before the method returns.
        this.state.aL = (this.state.ab | this.state.T);
        this.state.aL ^= this.state.T;
        this.state.cb = (this.state.T & (this.state.ab ^ 0xFFFFFFFF));
    }
}
