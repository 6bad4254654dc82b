/*
 * Checks four transform classes, each built from a fresh zzai state and the byte 0. For each one,
 * a few fields are set to 4-bit patterns, transform(null, null) is called, and one field is
 * compared with the formula written above the case.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.google.android.gms.internal.zzai;

import org.junit.Test;

public class TransformsTest {
    @Test
    public void eachTransformUpdatesTheSharedState() {
        zzai state = new zzai();
        // R = R ^ (bL ^ (k & (aS ^ (bW ^ ((aQ ^ (c | bk)) | I)))))
        state.c = 0b1100;
        state.bk = 0b1010;
        state.aQ = 0b0110;
        state.I = 0b0001;
        state.bW = 0b0011;
        state.aS = 0b0101;
        state.k = 0b1111;
        state.bL = 0b1001;
        state.R = 0b0000;
        new BitslicedCipher(state, (byte) 0).transform(null, null);
        // Traced: c|bk = 1110, ^aQ = 1000, |I = 1001, ^bW = 1010, ^aS = 1111, &k = 1111, ^bL =
        // 0110, and R starts at 0, so R ends as 0110.
        assertEquals(0b0110, state.R);

        state = new zzai();
        // bC = P & (af ^ bC ^ bZ ^ (bn & ~I))
        state.bn = 0b1100;
        state.I = 0b0100;
        state.bZ = 0b0011;
        state.bC = 0b0101;
        state.af = 0b1111;
        state.P = 0b0011;
        new BitsliceSboxRound(state, (byte) 0).transform(null, null);
        // Traced: bn&~I = 1000, af^bC = 1010, ^bZ = 1001, ^1000 = 0001, then &P gives 0001.
        assertEquals(0b0001, state.bC);

        state = new zzai();
        // bS = bS ^ ce ^ bq ^ z
        state.ce = 0b1000;
        state.bq = 0b0100;
        state.z = 0b0010;
        state.bS = 0b0001;
        BlockTransform sbox = new BitslicedSbox(state, (byte) 0);
        sbox.transform(null, null);
        // The four bits are disjoint, so the XOR sets all of them: 1111.
        assertEquals(0b1111, state.bS);

        state = new zzai();
        // F = F ^ (bK ^ (ci & ~(aD ^ aF)))
        state.aD = 0b1100;
        state.aF = 0b1010;
        state.ci = 0b0111;
        state.bK = 0b0011;
        state.F = 0b0100;
        new StateTransform(state, (byte) 0).transform(null, null);
        // Traced: aD^aF = 0110, whose complement's low bits are 1001; &ci = 0001, ^bK = 0010, and
        // ^F gives 0110.
        assertEquals(0b0110, state.F);
    }
}
