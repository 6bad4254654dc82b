/*
 * Stand-in for an internal class of Google Play services, which is not served: it is only the
 * shared state, the public int words that the transforms in package unnamed read and write.
 */
package com.google.android.gms.internal;

public class zzai {
    public int A, B, C, D, E, F, G, H, I, J, K, L;
    public int M, N, O, P, Q, R, S, T, U, V, W, X;
    public int Y, Z, a, aA, aB, aC, aD, aE, aF, aG, aH, aI;
    public int aJ, aK, aL, aM, aN, aO, aP, aQ, aR, aS, aT, aU;
    public int aV, aW, aX, aY, aZ, aa, ab, ac, ad, ae, af, ag;
    public int ah, ai, aj, ak, al, am, an, ao, ap, aq, ar, as;
    public int at, au, av, aw, ax, ay, az, b, bA, bB, bC, bD;
    public int bE, bF, bG, bH, bI, bJ, bK, bL, bM, bN, bO, bP;
    public int bQ, bR, bS, bT, bU, bV, bW, bX, bY, bZ, ba, bb;
    public int bc, bd, be, bf, bg, bh, bi, bj, bk, bl, bm, bn;
    public int bo, bp, bq, br, bs, bt, bu, bv, bw, bx, by, bz;
    public int c, cA, cB, cC, cD, cE, cF, cG, ca, cb, cc, cd;
    public int ce, cf, cg, ch, ci, cj, ck, cl, cm, cn, co, cp;
    public int cq, cr, cs, ct, cu, cv, cw, cx, cy, cz, d, e;
    public int f, g, h, i, j, k, l, m, n, o, p, q;
    public int r, s, t, u, v, w, x, y, z;
}
