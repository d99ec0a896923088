/*
 * Holds two strings, a long, a float and a double, with presence bits in zzc, and its builder adds
 * operations that unset a field. Unsetting clears just that field's bit and restores a default:
 * zzj() copies the second string back from the default instance zzi, zzk() zeroes the long, and
 * zzl() zeroes the double. Builder setters and clear operations all call zzp() first and then act
 * on the wrapped instance zza_2.
 */
package com.google.android.gms.internal.measurement;

public final class zzbr$zze extends zzfd<zzbr$zze, zzbr$zze.zza> implements zzgq {
    private static final zzbr$zze zzi;
    private static volatile zzgx<zzbr$zze> zzj;
    /**
     * Presence mask: 1 for zzd, 2 for zze_2, 4 for zzf, 16 for zzh.
     */
    private int zzc;
    private float zzg;
    private double zzh;
    private long zzf;
    private String zzd = "";
    private String zze_2 = "";

    private zzbr$zze() {
    }

    public final String zza() {
        return this.zzd;
    }

    /**
     * Null is rejected before bit 1 is set, so the mask never marks a null string.
     */
    private final void zza(String str) {
        if (str == null) {
            throw new NullPointerException();
        }
        this.zzc |= 1;
        this.zzd = str;
    }

    public final boolean zzb() {
        return (this.zzc & 2) != 0;
    }

    public final String zzc() {
        return this.zze_2;
    }

    private final void zzb(String str) {
        if (str == null) {
            throw new NullPointerException();
        }
        this.zzc |= 2;
        this.zze_2 = str;
    }

    private final void zzj() {
        // -3 is ~2 in two's complement, so only bit 2 is cleared: a mask of 0b10111 (23) becomes
        // 0b10101 (21).
        this.zzc &= -3;
        // Copies the default instance's value, so a cleared field reads the same as one never set.
        this.zze_2 = zzi.zze_2;
    }

    public final boolean zzd() {
        return (this.zzc & 4) != 0;
    }

    public final long zze() {
        return this.zzf;
    }

    private final void zza(long value) {
        this.zzc |= 4;
        this.zzf = value;
    }

    private final void zzk() {
        // -5 is ~4: only bit 4 is cleared, so a mask of 7 becomes 3.
        this.zzc &= -5;
        this.zzf = 0;
    }

    public final boolean zzf() {
        // Uses bit 16, not 8, for the double.
        return (this.zzc & 16) != 0;
    }

    public final double zzg() {
        return this.zzh;
    }

    private final void zza(double d) {
        this.zzc |= 16;
        this.zzh = d;
    }

    private final void zzl() {
        // -17 is ~16: only bit 16 is cleared, so a mask of 31 becomes 15.
        this.zzc &= -17;
        this.zzh = 0.0d;
    }

    public static zzbr$zze.zza zzh() {
        return (zzbr$zze.zza) zzi.zzbj();
    }

    public static final class zza extends zzfd.zzb<zzbr$zze, zzbr$zze.zza> implements zzgq {
        private zza() {
            super(zzbr$zze.zzi);
        }

        public final zzbr$zze.zza zza(String str) {
            zzp();
            ((zzbr$zze) zza_2).zza(str);
            return this;
        }

        public final zzbr$zze.zza zzb(String str) {
            zzp();
            ((zzbr$zze) zza_2).zzb(str);
            return this;
        }

        /**
         * The builder's clear names do not match the instance's: zza() calls zzj(), zzb() calls
         * zzk(), and zzc() calls zzl().
         */
        public final zzbr$zze.zza zza() {
            zzp();
            ((zzbr$zze) zza_2).zzj();
            return this;
        }

        public final zzbr$zze.zza zza(long value) {
            zzp();
            ((zzbr$zze) zza_2).zza(value);
            return this;
        }

        public final zzbr$zze.zza zzb() {
            zzp();
            ((zzbr$zze) zza_2).zzk();
            return this;
        }

        public final zzbr$zze.zza zza(double d) {
            zzp();
            ((zzbr$zze) zza_2).zza(d);
            return this;
        }

        public final zzbr$zze.zza zzc() {
            zzp();
            ((zzbr$zze) zza_2).zzl();
            return this;
        }
    }

    @Override
    protected final Object zza(int i, Object arg1, Object arg2) {
        zzgx created;
        switch (zzbs.zza[i - 1]) {
            case 1:
                return new zzbr$zze();
            case 2:
                return new zzbr$zze.zza();
            case 3:
                Object[] objects = new Object[]{"", "", "", "", "", ""};
                return zzfd.zza(zzi, "", objects);
            case 4:
                return zzi;
            case 5:
                // Double-checked creation of the shared parser.
                zzgx parser = zzj;
                if (parser == null) {
                    synchronized (zzbr$zze.class) {
                        // Rechecked under the lock so only one parser is ever published to zzj.
                        created = zzj;
                        if (created == null) {
                            created = new zzfd.zza(zzi);
                            zzj = created;
                        }
                    }
                    parser = created;
                }
                return parser;
            case 6:
                return Byte.valueOf((byte) 1);
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        // Assigned to zzi before registration, so the instance registered with zzfd is the one
        // that clears and builders use.
        zzbr$zze defaultInstance = new zzbr$zze();
        zzi = defaultInstance;
        zzfd.zza(zzbr$zze.class, defaultInstance);
    }
}
