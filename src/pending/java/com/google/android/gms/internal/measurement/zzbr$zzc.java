/*
 * Holds a repeated list of zzbr$zze entries plus a string, two longs and an int, with presence
 * bits for the scalars in zzc_3. The list starts as zzfd.zzbp(). Every list edit calls zzl()
 * first, which swaps in zzfd.zza(zzd) whenever zzd.zza() is false. The nested builder zza reads
 * through to the wrapped instance zza_2, calls zzp() before every change, and hands out its list
 * only as an unmodifiable view.
 */
package com.google.android.gms.internal.measurement;

import java.util.Collections;
import java.util.List;

public final class zzbr$zzc extends zzfd<zzbr$zzc, zzbr$zzc.zza> implements zzgq {
    /**
     * Assigned in the static block, which must run before zzj() can seed a builder from it.
     */
    private static final zzbr$zzc zzi;
    private static volatile zzgx<zzbr$zzc> zzj;
    /**
     * Presence mask: bit 1 for zze, 2 for zzf, 4 for zzg; bit 8 is read by zzh().
     */
    private int zzc_3;
    private long zzg;
    private long zzf;
    private String zze = "";
    private int zzh;
    private zzfl<zzbr$zze> zzd;

    private zzbr$zzc() {
        this.zzd = zzfd.zzbp();
    }

    public final List<zzbr$zze> zza() {
        // Returns the stored list itself, not a copy and not wrapped; only the builder's view is
        // read-only.
        return this.zzd;
    }

    public final int zzb() {
        return this.zzd.size();
    }

    public final zzbr$zze zza(int i) {
        // Indices outside 0..zzb()-1 are left to zzfl.get to reject.
        return this.zzd.get(i);
    }

    private final void zzl() {
        // When zzd.zza() is already true the list is kept as is, so a run of edits replaces it at
        // most once.
        if (!this.zzd.zza()) {
            this.zzd = zzfd.zza(this.zzd);
        }
    }

    /**
     * The null check comes before zzl(), so a rejected value leaves both the list and its backing
     * untouched.
     */
    private final void zza(int i, zzbr$zze value) {
        if (value == null) {
            throw new NullPointerException();
        }
        zzl();
        this.zzd.set(i, value);
    }

    /**
     * No explicit null check here; a null builder throws at zzt() after zzl() has already run.
     */
    private final void zza(int i, zzbr$zze.zza builder) {
        zzl();
        this.zzd.set(i, (zzbr$zze) builder.zzt());
    }

    private final void zza(zzbr$zze value) {
        if (value == null) {
            throw new NullPointerException();
        }
        zzl();
        this.zzd.add(value);
    }

    private final void zza(zzbr$zze.zza builder) {
        zzl();
        this.zzd.add((zzbr$zze) builder.zzt());
    }

    /**
     * Removes by position and shifts later entries down: removing index 1 from [a, b, c] leaves
     * [a, c].
     */
    private final void zzb(int i) {
        zzl();
        this.zzd.remove(i);
    }

    public final String zzc() {
        return this.zze;
    }

    /**
     * With the non-null initial value and this check, zzc() never returns null.
     */
    private final void zza(String str) {
        if (str == null) {
            throw new NullPointerException();
        }
        this.zzc_3 |= 1;
        this.zze = str;
    }

    public final boolean zzd() {
        return (this.zzc_3 & 2) != 0;
    }

    public final long zze() {
        return this.zzf;
    }

    private final void zza(long value) {
        this.zzc_3 |= 2;
        this.zzf = value;
    }

    public final boolean zzf() {
        return (this.zzc_3 & 4) != 0;
    }

    public final long zzg() {
        return this.zzg;
    }

    private final void zzb(long value) {
        this.zzc_3 |= 4;
        this.zzg = value;
    }

    public final boolean zzh() {
        return (this.zzc_3 & 8) != 0;
    }

    public final int zzi() {
        return this.zzh;
    }

    public static zzbr$zzc.zza zzj() {
        return (zzbr$zzc.zza) zzi.zzbj();
    }

    public static final class zza extends zzfd.zzb<zzbr$zzc, zzbr$zzc.zza> implements zzgq {
        private zza() {
            super(zzbr$zzc.zzi);
        }

        public final List<zzbr$zze> zza() {
            // Wrapped read-only: add or set on the view throws UnsupportedOperationException, so
            // changes must use the builder methods that call zzp().
            return Collections.unmodifiableList(((zzbr$zzc) zza_2).zza());
        }

        public final int zzb() {
            return ((zzbr$zzc) zza_2).zzb();
        }

        public final zzbr$zze zza(int i) {
            return ((zzbr$zzc) zza_2).zza(i);
        }

        public final zzbr$zzc.zza zza(int i, zzbr$zze value) {
            zzp();
            ((zzbr$zzc) zza_2).zza(i, value);
            return this;
        }

        public final zzbr$zzc.zza zza(int i, zzbr$zze.zza builder) {
            zzp();
            ((zzbr$zzc) zza_2).zza(i, builder);
            return this;
        }

        public final zzbr$zzc.zza zza(zzbr$zze value) {
            zzp();
            ((zzbr$zzc) zza_2).zza(value);
            return this;
        }

        public final zzbr$zzc.zza zza(zzbr$zze.zza builder) {
            zzp();
            ((zzbr$zzc) zza_2).zza(builder);
            return this;
        }

        public final zzbr$zzc.zza zzb(int i) {
            zzp();
            ((zzbr$zzc) zza_2).zzb(i);
            return this;
        }

        public final String zzc() {
            return ((zzbr$zzc) zza_2).zzc();
        }

        public final zzbr$zzc.zza zza(String str) {
            zzp();
            ((zzbr$zzc) zza_2).zza(str);
            return this;
        }

        public final long zze() {
            return ((zzbr$zzc) zza_2).zze();
        }

        public final zzbr$zzc.zza zza(long value) {
            zzp();
            ((zzbr$zzc) zza_2).zza(value);
            return this;
        }

        public final long zzf() {
            // Calls the instance's zzg(), not zzf(): on the builder zzf() returns the second long,
            // while on the instance zzf() is that long's presence check.
            return ((zzbr$zzc) zza_2).zzg();
        }

        /**
         * Counterpart of the builder's zzf(): writes zzg and sets bit 4.
         */
        public final zzbr$zzc.zza zzb(long value) {
            zzp();
            ((zzbr$zzc) zza_2).zzb(value);
            return this;
        }
    }

    @Override
    protected final Object zza(int i, Object arg1, Object arg2) {
        zzgx created;
        switch (zzbs.zza[i - 1]) {
            case 1:
                return new zzbr$zzc();
            case 2:
                return new zzbr$zzc.zza();
            case 3:
                Object[] objects = new Object[]{"", "", zzbr$zze.class, "", "", "", ""};
                return zzfd.zza(zzi, "", objects);
            case 4:
                return zzi;
            case 5:
                // Double-checked creation of the shared parser.
                zzgx parser = zzj;
                if (parser == null) {
                    synchronized (zzbr$zzc.class) {
                        zzgx current = zzj;
                        // Rechecked under the lock; if another thread created the parser first,
                        // that one is reused.
                        if (current == null) {
                            created = new zzfd.zza(zzi);
                            zzj = created;
                        } else {
                            created = current;
                        }
                    }
                    parser = created;
                }
                return parser;
            case 6:
                // Boxed explicitly because the method returns Object.
                return Byte.valueOf((byte) 1);
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        // zzi is assigned before registration so zzfd.zza receives the same object later returned
        // by case 4.
        zzbr$zzc defaultInstance = new zzbr$zzc();
        zzi = defaultInstance;
        zzfd.zza(zzbr$zzc.class, defaultInstance);
    }
}
