/*
 * Adds an integer age, kept in data watcher slot 12 and saved under "Age", that moves one step
 * toward zero each living update; a negative age marks the entity as a child.
 */
package unnamed;

public abstract class AgeableEntity extends Livestock
{
	public AgeableEntity(World world)
	{
		super(world);
	}

	@Override
	protected void entityInit()
	{
		super.entityInit();
		this.dataWatcher.addObject(12, new Integer(0)); //Age
	}

	public int getAge()
	{
		return this.dataWatcher.getInt(12);
	}

	public void setAge(int age)
	{
		this.dataWatcher.updateObject(12, Integer.valueOf(age));
	}

	@Override
	public void writeEntityToNBT(CompoundTag nbt)
	{
		super.writeEntityToNBT(nbt);
		nbt.putInt("Age", this.getAge());
	}

	@Override
	public void readEntityFromNBT(CompoundTag nbt)
	{
		super.readEntityFromNBT(nbt);
		this.setAge(nbt.getInt("Age"));
	}

	/**
	 * Called every tick; moves the age one step towards zero.
	 */
	@Override
	public void onLivingUpdate()
	{
		super.onLivingUpdate();
		int age = this.getAge();
		// An age of -3 reaches 0 after three updates, when isChild turns false; positive ages
		// count down to 0 the same way.
		if (age < 0)
		{
			++age;
			this.setAge(age);
		}
		else if (age > 0)
		{
			--age;
			this.setAge(age);
		}
	}

	@Override
	public boolean isChild()
	{
		return this.getAge() < 0;
	}
}
