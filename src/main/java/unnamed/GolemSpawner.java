/*
 * Runs a nightly chance to spawn a batch of golems around a large village. tick is a state
 * machine: 0 waits for a narrow celestial-angle window, 1 and the initial -1 run spawning, and 2
 * idles until strong rain resets it to 0. Spawning first calls selectSpawnVillage to fix a village
 * and an anchor point, then calls spawnGolem every third tick for 20 tries, each placing through
 * findSpawnPosition around that anchor. village, spawnX/Y/Z, cooldown and spawnsLeft are set by
 * selection and read by later ticks.
 */
package unnamed;

import java.util.Iterator;

public class GolemSpawner {
    private World world;
    private boolean spawning = false;
    /**
     * Starts at -1, which tick treats like 1, going straight to village selection.
     */
    private int state = -1;
    private int spawnsLeft;
    private int cooldown;
    private Village village;
    private int spawnX;
    private int spawnY;
    private int spawnZ;

    public GolemSpawner(World world) {
        this.world = world;
    }

    public void tick() {
        if (false) {
            if (this.state == 2) {
                this.spawnsLeft = 100;
                return;
            }
        } else {
            // Strong rain is the only place state returns to 0, which re-arms the night check.
            if (this.world.isRainStrong()) {
                this.state = 0;
                return;
            }

            if (this.state == 2) {
                return;
            }

            if (this.state == 0) {
                float angle = this.world.getCelestialAngle(0.0F);

                // Proceeds only when the angle lies within 0.5 to 0.501; otherwise it keeps
                // waiting.
                if (angle < 0.5D || angle > 0.501D) {
                    return;
                }

                // One night in ten goes to spawning and the rest go to 2. spawning is cleared so
                // that a village is selected afresh.
                this.state = this.world.random.nextInt(10) == 0 ? 1 : 2;
                this.spawning = false;

                if (this.state == 2) {
                    return;
                }
            }
        }

        // Selection is retried every tick until it succeeds.
        if (!this.spawning) {
            if (!this.selectSpawnVillage()) {
                return;
            }

            this.spawning = true;
        }

        // Cooldown 2 gives a spawn, skip, skip pattern, so 20 tries take about 60 ticks.
        // spawnsLeft drops even when spawnGolem fails, and at 0 the state becomes 2.
        if (this.cooldown > 0) {
            --this.cooldown;
        } else {
            this.cooldown = 2;

            if (this.spawnsLeft > 0) {
                this.spawnGolem();
                --this.spawnsLeft;
            } else {
                this.state = 2;
            }
        }
    }

    private boolean selectSpawnVillage() {
        Iterator playerIterator = this.world.playerEntities.iterator();

        while (playerIterator.hasNext()) {
            EntityPlayer player = (EntityPlayer) playerIterator.next();
            this.village = this.world.worldFeatureTracker.getNearestVillage((int) player.posX, (int) player.posY, (int) player.posZ, 1);

            // A village qualifies only if it lies within 1 block beyond its radius of a player and
            // has at least 10 doors, 20 villagers and 20 ticks since its last door.
            if (this.village != null && this.village.getDoorCount() >= 10 && this.village.getTicksSinceLastDoor() >= 20 && this.village.getVillagerCount() >= 20) {
                Vec32 center = this.village.getCenter();
                float radius = (float) this.village.getRadius();
                boolean insideOtherVillage = false;

                for (int attempt = 0; attempt < 10; ++attempt) {
                    // x and z use separate random angles, so the anchor lies in a square of
                    // half-width 0.9 times the radius rather than on a circle; radius 20 gives
                    // offsets within ±18.
                    this.spawnX = (int) center.x + (int) (MathHelper.cos(this.world.random.nextFloat() * 3.1415927F * 2.0F) * radius * 0.9D);
                    this.spawnY = (int) center.y;
                    this.spawnZ = (int) center.z + (int) (MathHelper.sin(this.world.random.nextFloat() * 3.1415927F * 2.0F) * radius * 0.9D);
                    insideOtherVillage = false;
                    Iterator villageIterator = this.world.worldFeatureTracker.getVillages().iterator();

                    while (villageIterator.hasNext()) {
                        Village other = (Village) villageIterator.next();

                        if (other != this.village && other.isInRange(this.spawnX, this.spawnY, this.spawnZ)) {
                            insideOtherVillage = true;
                            break;
                        }
                    }

                    if (!insideOtherVillage) {
                        break;
                    }
                }

                // If all 10 anchors fall inside other villages, selection fails for this tick
                // without trying the remaining players.
                if (insideOtherVillage) {
                    return false;
                }

                // This position is only probed; spawnGolem searches again around the anchor.
                Vec32 spawnPos = this.findSpawnPosition(this.spawnX, this.spawnY, this.spawnZ);

                if (spawnPos != null) {
                    this.cooldown = 0;
                    this.spawnsLeft = 20;
                    return true;
                }
            }
        }

        return false;
    }

    private boolean spawnGolem() {
        Vec32 spawnPos = this.findSpawnPosition(this.spawnX, this.spawnY, this.spawnZ);

        if (spawnPos == null) {
            return false;
        } else {
            Golem golem;

            try {
                golem = new Golem(this.world);
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }

            golem.setLocationAndAngles(spawnPos.x, spawnPos.y, spawnPos.z, this.world.random.nextFloat() * 360.0F, 0.0F);
            this.world.spawnEntity(golem);
            Vec32 center = this.village.getCenter();
            // The golem's home area is the village centre with the village radius.
            golem.setHomeArea(center.x, center.y, center.z, this.village.getRadius());
            return true;
        }
    }

    private Vec32 findSpawnPosition(int centerX, int centerY, int centerZ) {
        for (int attempt = 0; attempt < 10; ++attempt) {
            // Offsets are -8 to 7 on x and z and -3 to 2 on y; a point must lie in the village and
            // pass the monster spawn test.
            int x = centerX + this.world.random.nextInt(16) - 8;
            int y = centerY + this.world.random.nextInt(6) - 3;
            int z = centerZ + this.world.random.nextInt(16) - 8;

            if (this.village.isInRange(x, y, z) && MobSpawner.canSpawnAt(CreatureType.monster, this.world, x, y, z)) {
                return Vec32.getPool().next(x, y, z);
            }
        }

        return null;
    }
}
