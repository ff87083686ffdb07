/*
 * Registers entities in a server world with per-entity tracker entries and keeps those entries in
 * step with the world's players. trackEntity picks numeric parameters by entity type, and
 * addEntityWithUpdates caps the first one at the view distance before creating and initializing
 * the entry. A set and an id-keyed map hold the same entries, and every add or remove updates
 * both. Players are handled on both sides: they get their own entry and are also fed to every
 * other entry when they join, when they leave, and when updateTrackers finds their entry needs
 * syncing.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class EntityTracker {

	private final ServerWorld world;
	private Set trackedEntities = new HashSet();
	private IntHashMap trackerMap = new IntHashMap();
	private int viewDistance;

	public EntityTracker(ServerWorld world) {
		this.world = world;
		// Read once at construction, so later view-distance changes do not affect the cap.
		this.viewDistance = world.getServer().getPlayerManager().getViewDistance();
	}

	public void trackEntity(Entity entity) {
		// The first matching instanceof branch wins, so order matters where one type extends
		// another; entities matching no branch are never tracked.
		if(entity instanceof EntityPlayerMP) {
			// Passes 512, which is capped below: with a view distance of 128 it becomes 128,
			// whereas 64 in later branches stays 64.
			addEntity(entity, 512, 2);
			EntityPlayerMP player = (EntityPlayerMP)entity;
			Iterator iterator = this.trackedEntities.iterator();
			while(iterator.hasNext()) {
				TrackerEntry entry = (TrackerEntry)iterator.next();
				// Skips the player's own entry so a player is not offered to itself.
				if(entry.trackedEntity != player) {
					entry.updatePlayer(player);
				}
			}
		} else if(entity instanceof FishingHook) {
			addEntityWithUpdates(entity, 64, 5, true);
		} else if(entity instanceof Arrow) {
			addEntityWithUpdates(entity, 64, 20, false);
		} else if(entity instanceof ThrownBlockPlacer) {
			addEntityWithUpdates(entity, 64, 10, false);
		} else if(entity instanceof EntityArrow) {
			addEntityWithUpdates(entity, 64, 10, false);
		} else if(entity instanceof ThrownEgg) {
			addEntityWithUpdates(entity, 64, 10, true);
		} else if(entity instanceof ProjectileC) {
			addEntityWithUpdates(entity, 64, 10, true);
		} else if(entity instanceof EntityEnderEye) {
			addEntityWithUpdates(entity, 64, 4, true);
		} else if(entity instanceof ThrownSnowball) {
			addEntityWithUpdates(entity, 64, 10, true);
		} else if(entity instanceof ProjectileA) {
			addEntityWithUpdates(entity, 64, 10, true);
		} else if(entity instanceof ProjectileB) {
			addEntityWithUpdates(entity, 64, 10, true);
		} else if(entity instanceof EntityItem) {
			addEntityWithUpdates(entity, 64, 20, true);
		} else if(entity instanceof MinecartEntity) {
			addEntityWithUpdates(entity, 80, 3, true);
		} else if(entity instanceof EntityBoat) {
			addEntityWithUpdates(entity, 80, 3, true);
		} else if(entity instanceof Squid) {
			addEntityWithUpdates(entity, 64, 3, true);
		} else if(entity instanceof TrackedMobB) {
			addEntityWithUpdates(entity, 80, 3, true);
		} else if(entity instanceof EnderDragon) {
			addEntityWithUpdates(entity, 160, 3, true);
		} else if(entity instanceof TrackedMobA) {
			addEntityWithUpdates(entity, 160, 10, true);
		} else if(entity instanceof EntityFallingBlock) {
			addEntityWithUpdates(entity, 160, 20, true);
		} else if(entity instanceof EntityPainting) {
			addEntityWithUpdates(entity, 160, Integer.MAX_VALUE, false);
		} else if(entity instanceof EntityXPOrb) {
			addEntityWithUpdates(entity, 160, 20, true);
		} else if(entity instanceof EnderCrystal) {
			addEntityWithUpdates(entity, 256, Integer.MAX_VALUE, false);
		}
	}

	public void addEntity(Entity entity, int a, int b) {
		addEntityWithUpdates(entity, a, b, false);
	}

	public void addEntityWithUpdates(Entity entity, int a, int b, boolean c) {
		// Tracking range never exceeds the server's view distance
		if(a > viewDistance) {
			a = viewDistance;
		}

		// Checked before any change, so a duplicate id throws and leaves both collections
		// untouched.
		if(trackerMap.containsKey(entity.entityId)) {
			throw new IllegalStateException("Entity is already tracked!");
		} else {
			TrackerEntry entry = new TrackerEntry(entity, a, b, c);
			trackedEntities.add(entry);
			trackerMap.put(entity.entityId, entry);
			// Runs after registration, against the world's current player list.
			entry.initialize(world.playerEntities);
		}
	}

	public void removeEntity(Entity entity) {
		// A leaving player is removed from every entry, its own included, before its own entry is
		// dropped.
		if(entity instanceof EntityPlayerMP) {
			EntityPlayerMP player = (EntityPlayerMP)entity;
			Iterator iterator = trackedEntities.iterator();
			while(iterator.hasNext()) {
				TrackerEntry entry = (TrackerEntry)iterator.next();
				entry.removePlayer(player);
			}
		}

		TrackerEntry entry = (TrackerEntry)trackerMap.remove(entity.entityId);
		// Untracked entities leave both collections unchanged and send nothing.
		if(entry != null) {
			trackedEntities.remove(entry);
			entry.sendDestroyPackets();
		}
	}

	public void updateTrackers() {
		// Collected first so that updating other entries for these players only starts after every
		// entry has had updatePlayers called.
		ArrayList players = new ArrayList();
		for(Iterator iterator = trackedEntities.iterator(); iterator.hasNext();) {
			TrackerEntry entry = (TrackerEntry)iterator.next();
			entry.updatePlayers(world.playerEntities);
			// Only player entries flagged needsSync trigger the second pass.
			if(entry.needsSync && entry.trackedEntity instanceof EntityPlayerMP) {
				players.add((EntityPlayerMP)entry.trackedEntity);
			}
		}

		for(Iterator playerIterator = players.iterator(); playerIterator.hasNext();) {
			EntityPlayerMP player = (EntityPlayerMP)playerIterator.next();
			Iterator iterator = trackedEntities.iterator();
			while(iterator.hasNext()) {
				TrackerEntry entry2 = (TrackerEntry)iterator.next();
				if(entry2.trackedEntity != player) {
					entry2.updatePlayer(player);
				}
			}
		}
	}

	public void sendToTracking(Entity entity, Packet packet) {
		// Both send methods silently ignore entities that have no entry.
		TrackerEntry entry = (TrackerEntry)trackerMap.get(entity.entityId);
		if(entry != null) {
			entry.sendToPlayers(packet);
		}
	}

	public void sendToSelfAndTracking(Entity entity, Packet packet) {
		TrackerEntry entry = (TrackerEntry)trackerMap.get(entity.entityId);
		if(entry != null) {
			entry.sendPackets(packet);
		}
	}

	public void updateViewer(EntityPlayerMP player) {
		TrackerEntry trackerEntry;
		// The refresh call sits in the loop's update clause, so refreshPlayer runs on each entry,
		// including the player's own.
		for(Iterator iterator = trackedEntities.iterator(); iterator.hasNext(); trackerEntry.refreshPlayer(player)) {
			trackerEntry = (TrackerEntry)iterator.next();
		}
	}
}
